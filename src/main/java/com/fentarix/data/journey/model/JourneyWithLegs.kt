/*
 * Holds one journey's overall times, endpoints, duration, distance and polyline together with its
 * legs; the JSON key duration maps to durationMin.
 */
package com.fentarix.data.journey.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
data class JourneyWithLegs(
    val id: Int,
    val startTime: LocalDateTime,
    val endTime: LocalDateTime,
    val startPoint: LocationEntity,
    val endPoint: LocationEntity,
    @Json(name = "duration") val durationMin: Int,
    val distance: Int,
    val polyline: String,
    val legs: List<JourneyLegEntity>
)
