/*
 * Request body carrying a ticket id, a price and a quantity for adding to a cart.
 */
package com.fentarix.data.cart.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddToCartBody(
    val ticketId: Int,
    val price: Double,
    val quantity: Int
)
