/*
 * Holds one ticket validity record as JSON-mapped fields. validityId and opcoId are required
 * integers, while the names and timestamps stay nullable strings.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketsValidityEntity(
    @Json(name = "validityId") val validityId: Int,
    @Json(name = "opcoId") val opcoId: Int,
    @Json(name = "skuName") val skuName: String?,
    @Json(name = "label") val label: String?,
    @Json(name = "dayRollover") val dayRollover: String?,
    @Json(name = "createdAt") val createdAt: String?,
    @Json(name = "updatedAt") val updatedAt: String?,
)
