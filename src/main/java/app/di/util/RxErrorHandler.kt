/*
 * Reports Rx errors to Timber and Crashlytics and strips wrapper exceptions to reach the
 * underlying cause.
 */
package app.di.util

import com.crashlytics.android.Crashlytics
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.UndeliverableException
import timber.log.Timber

object RxErrorHandler {

    @JvmStatic
    fun reportError(e: Throwable) {
        try {
            Timber.e(e)
            Crashlytics.logException(e)
        } catch (ex: Throwable) {
            Timber.e(
                CompositeException(ex, e), "Crashlytics threw %s when reporting %s",
                ex.javaClass.simpleName, e.toString()
            )
        }
    }

    @JvmStatic
    fun unwrap(throwable: Throwable): Throwable {
        // Recurses through nested CompositeException and UndeliverableException; a wrapper with no
        // cause throws NullPointerException.
        if (throwable is CompositeException || throwable is UndeliverableException) {
            return unwrap(throwable.cause ?: throw NullPointerException())
        }

        // A WrappedThrowable yields its inner throwable, or itself when that is null.
        return if (throwable is WrappedThrowable) {
            throwable.throwable ?: throwable
        } else throwable
    }

    interface WrappedThrowable {

        val throwable: Throwable?
    }
}
