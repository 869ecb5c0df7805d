/*
 * Defines a single shared throwable that marks a cancelled payment.
 */
package com.fentarix.buses.paymentmethods.addpaymentmethod

internal object PaymentCancelledException : Throwable()
