package com.fentarix.buses.common.base

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * RxJavaPlugins error handler.
 */
object RxErrorHandler : Consumer<Throwable> {
    /**
     * Installed globally in BaseApplication; every error reaching here is logged through
     * app.di.util.RxErrorHandler.
     */
    override fun accept(throwable: Throwable) {
        Timber.e("RxJava error handler caught exception")
        app.di.util.RxErrorHandler.reportError(throwable)
        app.di.util.RxErrorHandler.unwrap(throwable)
    }
}
