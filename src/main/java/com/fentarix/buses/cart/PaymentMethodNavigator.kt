package com.fentarix.buses.cart

/**
 * Opens payment methods through the host. The cast throws unless a CartActivity hosts this
 * fragment.
 */
internal fun CartFragment.showPaymentMethods() {
    (activity as CartActivity).openPaymentMethods()
}
