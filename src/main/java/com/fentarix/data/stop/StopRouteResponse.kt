/*
 * Wraps the journey route payload that the server sends under the JSON key data.
 */
package com.fentarix.data.stop

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StopRouteResponse(
    @Json(name = "data")
    val content: RouteContent
)
