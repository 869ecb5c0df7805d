/*
 * Groups a route's reference strings, vehicle position, stopProgress value, destination and
 * routeInformation, and none of these properties is nullable.
 */
package com.fentarix.data.stop

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouteInfo(
    val ref: String,
    val vehicleRef: String,
    val lineRef: String,
    val geo: BusLocation,
    val stopProgress: Double,
    val destination: Destination,
    val routeInformation: RouteInformation
)
