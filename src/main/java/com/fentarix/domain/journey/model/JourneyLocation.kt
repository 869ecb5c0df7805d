/*
 * Holds one named point of a journey with its coordinates, an optional stop id and optional
 * scheduled and expected arrival and departure times.
 */
package com.fentarix.domain.journey.model

import com.fentarix.domain.common.LatLng
import com.squareup.moshi.JsonClass

import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
data class JourneyLocation(
    val name: String,
    val location: LatLng,
    val stopId: String?,
    val scheduledArrival: LocalDateTime?,
    val expectedArrival: LocalDateTime?,
    val scheduledDeparture: LocalDateTime?,
    val expectedDeparture: LocalDateTime?
)
