/*
 * Holds the list of cart items carried under the JSON key data.
 */
package com.fentarix.data.cart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartResponse(
        @Json(name = "data")
        val cartItems: List<CartItemEntity>)
