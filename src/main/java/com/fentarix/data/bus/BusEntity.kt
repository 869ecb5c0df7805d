/*
 * Describes one bus record: identifiers, line, direction, progress, string timestamps, and a
 * nested position and destination. Every property has a default, so an object with any subset of
 * keys can be built.
 */
package com.fentarix.data.bus

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BusEntity(
    val ref: String? = null,
    val vehicleRef: String? = null,
    val vehicleReg: String? = null,
    val datedVehicleJourney: Long = 0,
    val lineRef: String? = null,
    val direction: String? = null,
    val stopProgress: Float = 0f,
    val recordedTime: String? = null,
    @SerializedName("updatedAtUTC") val updatedAtUtc: String? = null,
    val geo: BusGeoEntity? = null,
    val destination: BusDestinationEntity? = null
)
