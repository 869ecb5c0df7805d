/*
 * Outcome of a checkout attempt: failed with its cause, or pending.
 */
package com.fentarix.buses.cart

sealed class CheckoutResult {
    data class Error(val e: Throwable) : CheckoutResult()
    object Pending : CheckoutResult()
}
