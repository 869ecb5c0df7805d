/*
 * Wraps the Data object of an add-to-cart reply; its toString gives the same format a data class
 * would.
 */
package com.fentarix.data.cart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddToCartResponse(
    @Json(name = "data")
    val `data`: Data
) {
    override fun toString(): String {
        return "AddToCartResponse(data=$data)"
    }
}
