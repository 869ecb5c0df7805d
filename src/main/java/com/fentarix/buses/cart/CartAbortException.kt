/*
 * Declares one shared Throwable singleton that carries no message or cause.
 */
package com.fentarix.buses.cart

internal object CartAbortException : Throwable()
