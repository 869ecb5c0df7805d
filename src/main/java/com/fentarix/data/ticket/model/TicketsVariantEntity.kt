/*
 * Holds one ticket variant from JSON, where variantId, opcoId and duration must be present and
 * non-null, while the label, sku name, duration type and timestamps may be absent.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketsVariantEntity(
    @Json(name = "variantId")
    val variantId : Int,
    @Json(name = "opcoId")
    val opcoId : Int,
    @Json(name = "skuName")
    val skuName : String?,
    @Json(name = "label")
    val label : String?,
    @Json(name = "duration")
    val duration : Long,
    @Json(name = "durationType")
    val durationType : String?,
    @Json(name = "createdAt")
    val createdAt : String?,
    @Json(name = "updatedAt")
    val updatedAt : String?
)
