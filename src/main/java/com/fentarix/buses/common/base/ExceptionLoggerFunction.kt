/*
 * Reports throwables through shared error reporting as a Kotlin function, wrapped as a Consumer
 * for TrueTime failures.
 */
package com.fentarix.buses.common.base

import app.di.util.RxErrorHandler

internal class ExceptionLoggerFunction : Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {
        RxErrorHandler.reportError(p1)
    }
}
