/*
 * Builds a Google Pay request for a payment in pounds sterling, with a final total and a required
 * billing address.
 */
package com.fentarix.buses.cart.payment

import com.braintreepayments.api.models.GooglePaymentRequest
import com.google.android.gms.wallet.TransactionInfo
import java.util.Locale

fun GooglePaymentRequest.createForUk(amount: Double): GooglePaymentRequest {
    val transactionInfo = TransactionInfo.newBuilder()
    // Locale.UK fixes the decimal point and two places, so 4.5 becomes "4.50" whatever the device
    // locale.
    transactionInfo.setTotalPrice(String.format(Locale.UK, "%.2f", amount))
    transactionInfo.setTotalPriceStatus(3)
    transactionInfo.setCurrencyCode("GBP")

    return this.transactionInfo(transactionInfo.build()).billingAddressRequired(true)
}
