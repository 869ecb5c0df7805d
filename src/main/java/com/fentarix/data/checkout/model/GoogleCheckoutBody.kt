package com.fentarix.data.checkout.model

import com.squareup.moshi.JsonClass

/**
 * When "type" is missing from the JSON input, it defaults to "googlePay".
 */
@JsonClass(generateAdapter = true)
data class GoogleCheckoutBody(
    val paymentMethodNonce: String,
    val deviceData: String,
    val type: String = "googlePay"
)
