/*
 * Passes each message or throwable straight to Timber at debug, info or error level, without
 * filtering or changing it.
 */
package logging.core

import timber.log.Timber

object Logger {

    fun logd(message: String) = Timber.d(message)

    fun info(message: String) = Timber.i(message)

    fun error(message: String) = Timber.e(message)

    fun error(throwable: Throwable) = Timber.e(throwable)

    fun loge(throwable: Throwable, message: String) = Timber.e(throwable, message)
}
