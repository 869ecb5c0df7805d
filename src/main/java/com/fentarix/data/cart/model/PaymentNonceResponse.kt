/*
 * Exposes the Token carried under the JSON key data.
 */
package com.fentarix.data.cart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentNonceResponse(
        @Json(name = "data")
        val token: Token)
