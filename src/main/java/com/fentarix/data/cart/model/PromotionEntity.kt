/*
 * Holds one promotion result as read from JSON. Only code is required, and every other field may
 * be absent or null. discountType is kept as the raw string.
 */
package com.fentarix.data.cart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionEntity(
    @Json(name = "code")
    val code: String,
    @Json(name = "description")
    val description: String?,
    @Json(name = "discountType")
    val discountType: String?,
    @Json(name = "discountedPrice")
    val discountedPrice: Double?,
    @Json(name = "discountedTotal")
    val discountedTotal: Double?,
    @Json(name = "error")
    val error: String?,
    @Json(name = "giftRestricted")
    val giftRestricted: Boolean?
)
