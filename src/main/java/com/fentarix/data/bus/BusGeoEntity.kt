/*
 * Holds four doubles, distance, longitude, latitude and bearing, each defaulting to 0.0 when
 * absent.
 */
package com.fentarix.data.bus

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BusGeoEntity(
    val distance: Double = 0.0,
    val longitude: Double = 0.0,
    val latitude: Double = 0.0,
    val bearing: Double = 0.0
)
