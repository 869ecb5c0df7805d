/*
 * Regular checkout request body whose three string fields may each be null.
 */
package com.fentarix.data.checkout.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegularCheckoutBody(
    val paymentMethodToken: String?,
    val paymentMethodNonce: String?,
    val deviceData: String?
)
