/*
 * Callbacks a view implements for a chosen credit card, billing address and completion.
 */
package com.fentarix.buses.paymentmethods.addpaymentmethod

interface AddPaymentMethodView {

    fun onCreditCardSelected(creditCard: AddPaymentMethodViewModel.CreditCard)
    fun onBillingAddressSelected(billingAddress: AddPaymentMethodViewModel.BillingAddress)
    fun onFinished()

}
