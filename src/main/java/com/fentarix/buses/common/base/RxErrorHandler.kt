package com.fentarix.buses.common.base

import app.core.common.util.ErrorLogger
import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * RxJavaPlugins error handler.
 */
object RxErrorHandler : Consumer<Throwable> {
    /**
     * Installed globally in BaseApplication; every error reaching here is logged through
     * ErrorLogger.
     */
    override fun accept(throwable: Throwable) {
        Timber.b("RxJava error handler caught exception")
        ErrorLogger.logException(throwable)
        ErrorLogger.unwrap(throwable)
    }
}
