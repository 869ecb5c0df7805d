/*
 * Pairs a required token with a Payload that defaults to makeDefault true.
 */
package com.fentarix.data.paymentmethods.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetDefaultBody(
    val token: String,
    val payload: Payload = Payload()
)
