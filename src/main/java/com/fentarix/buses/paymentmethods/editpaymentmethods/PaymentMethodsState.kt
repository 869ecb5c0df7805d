/*
 * Screen states the fragment renders: Loading, or Success carrying the list rows.
 */
package com.fentarix.buses.paymentmethods.editpaymentmethods

sealed class PaymentMethodsState {
    object Loading : PaymentMethodsState()
    class Success(val items: List<PaymentMethodsItem>) : PaymentMethodsState() {
        /**
         * Two Success states are equal when their item lists are equal.
         */
        override fun equals(other: Any?) = this === other || other is Success && items == other.items
        override fun hashCode(): Int = items.hashCode()
        override fun toString() = "Success(items=$items)"
    }
}
