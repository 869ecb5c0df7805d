/*
 * Holds one ticket category as Moshi reads it from JSON. categoryId and position are required
 * non-null numbers, while the descriptive, map and icon strings are optional.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketsCategoryEntity(
    @Json(name = "categoryId") val categoryId: Long,
    @Json(name = "name") val name: String?,
    @Json(name = "label") val label: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "areaMap") val areaMap: String?,
    @Json(name = "areaDescription") val areaDescription: String?,
    @Json(name = "icon") val icon: String?,
    @Json(name = "position") val position: Long
)
