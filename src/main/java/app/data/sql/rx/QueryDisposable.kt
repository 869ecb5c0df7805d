/*
 * Turns SQLDelight query change notifications into RxJava emissions: each change pushes the query
 * to the emitter. The inherited AtomicBoolean is the disposed flag.
 */
package app.data.sql.rx

import com.squareup.sqldelight.Query
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

internal class QueryDisposable<T : Any>(
    private val emitter: ObservableEmitter<Query<T>>,
    query: Query<out T>
) : AtomicBoolean(), Query.Listener, Disposable {
    @Suppress("UNCHECKED_CAST") // Query<out R> is the same erased type as Query<R>.
    private val query = query as Query<T>

    override fun queryResultsChanged() {
        emitter.onNext(query)
    }

    override fun isDisposed() = get()

    override fun dispose() {
        // compareAndSet lets only the first dispose call remove the listener, even when several
        // calls race.
        if (compareAndSet(false, true)) query.removeListener(this)
    }
}
