/*
 * Describes one journey leg read from JSON: start and end times, mode, endpoints, duration,
 * distance and polyline. Stop count, line, agency, head sign, trip, stops and segments are
 * optional. Three properties map to differently named JSON keys: mode, duration and headsign.
 */
package com.fentarix.data.journey.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
data class JourneyLegEntity(
    val startTime: LocalDateTime,
    val endTime: LocalDateTime,
    @Json(name = "mode") val transportMode: TransportMode,
    val startPoint: LocationEntity,
    val endPoint: LocationEntity,
    @Json(name = "duration") val durationMin: Int,
    val distance: Int,
    val polyline: String,
    val numberOfStops: Int?,
    val line: RouteEntity?,
    val agency: AgencyEntity?,
    @Json(name = "headsign") val headSign: String?, // head sign of line
    val tripId: String?,
    val stops: List<LocationEntity>?,
    val segments: List<SegmentEntity>?
)
