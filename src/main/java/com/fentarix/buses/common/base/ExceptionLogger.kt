package com.fentarix.buses.common.base

import app.di.util.RxErrorHandler

/**
 * Lets RxErrorHandler serve as the Rx error callback by forwarding every Throwable to
 * reportError.
 */
internal class ExceptionLogger(private val receiver : RxErrorHandler) : (Throwable) -> Unit {
  override fun invoke(p1: Throwable) = receiver.reportError(p1)
}
