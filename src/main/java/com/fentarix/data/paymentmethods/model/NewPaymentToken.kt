/*
 * Carries a required token and an optional identifier, read and written as JSON.
 */
package com.fentarix.data.paymentmethods.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewPaymentToken(
    val token: String,
    val uniqueNumberIdentifier: String?
)
