/*
 * Closed set of checkout failures; only a payment failure carries a cause, and the other cases are
 * singletons without one.
 */
package com.fentarix.buses.cart.checkout

sealed class CheckoutException private constructor(cause: Throwable?) : Throwable(cause) {

    object NotReadyException : CheckoutException(null)
    object CancelledException : CheckoutException(null)
    class PaymentFailedException(cause: Throwable?) : CheckoutException(cause)
    object UnsupportedException : CheckoutException(null)

}
