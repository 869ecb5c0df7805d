/*
 * The states posted to the view model's state: pending, failed with a cause, or succeeded.
 */
package com.fentarix.buses.paymentmethods.addpaymentmethod

sealed class ViewState {

    data class Pending(val isPending: Boolean) : ViewState()
    data class Error(val e: Throwable) : ViewState()
    object Success : ViewState()
}
