package app.data.sql.rx

import com.squareup.sqldelight.Query
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class QueryObservable<T : Any>(query: Query<out T>) :
    ObservableOnSubscribe<Query<T>> {
    @Suppress("UNCHECKED_CAST") // Query<out R> is the same erased type as Query<R>.
    private val query = query as Query<T>

    override fun subscribe(emitter: ObservableEmitter<Query<T>>) {
        val listener = QueryDisposable(emitter, query)
        // The disposable is set before the listener is added, so disposing always removes a
        // registered listener.
        emitter.setDisposable(listener)
        query.addListener(listener)
        // Emits once at subscribe, so subscribers get the query at once, not only when queryResultsChanged runs.
        emitter.onNext(query)
    }
}
