/*
 * Holds a single required string, data, read from a JSON object.
 */
package com.fentarix.data.paymentmethods.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentTokenResponse(
    val data: String
)
