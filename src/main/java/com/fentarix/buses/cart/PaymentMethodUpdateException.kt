package com.fentarix.buses.cart

/**
 * Reported when the selected payment method could not be refreshed.
 */
internal object PaymentMethodUpdateException : Throwable()
