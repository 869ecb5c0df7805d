/*
 * Holds optional route, color, text color and name strings for one transit line.
 */
package com.fentarix.domain.journey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JourneyRoute(
    val route: String?,
    val color: String?,
    val textColor: String?,
    val longName: String?,
    val shortName: String?
)
