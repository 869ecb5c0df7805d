/*
 * Describes a transit route by name, id and display colours, and any field may be null.
 */
package com.fentarix.data.journey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouteEntity(
    val route: String?,
    val routeShortName: String?,
    val routeLongName: String?,
    val routeId: String?,
    val routeColor: String?,
    val routeTextColor: String?
)
