package com.fentarix.buses.common.base

import app.core.common.util.ErrorLogger

/**
 * Wrapped in a Consumer so TrueTime initialization failures are logged rather than left unhandled.
 */
internal class ExceptionLoggerFunction : Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {
        ErrorLogger.logException(p1)
    }
}
