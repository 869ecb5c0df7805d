/*
 * Carries a single payment method token as a JSON body.
 */
package com.fentarix.data.cart.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentNonceBody(val paymentMethodToken: String)
