/*
 * Bundles the route stops read from key et, optional route info from key vm, and a required
 * timestamp.
 */
package com.fentarix.data.stop

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
data class RouteContent(
    @Json(name = "et") val stops: List<RouteStop>,
    @Json(name = "vm") val routeInfo: RouteInfo?,
    val timeUtc: LocalDateTime
)
