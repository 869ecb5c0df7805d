package com.fentarix.domain.journey.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime

/**
 * tripId, times, points, mode, duration and distance are non-null, so parsing fails without them.
 * nrOfStops, line, headSign, stops and segments may be null.
 */
@JsonClass(generateAdapter = true)
data class JourneyLeg(
    val startTime: LocalDateTime,
    val startPoint: JourneyLocation,
    val endTime: LocalDateTime,
    val endPoint: JourneyLocation,
    val transportMode: TransportMode, // type of transport in use during the leg
    val duration: Int,
    val distance: Int,
    val nrOfStops: Int?, // number of the stops along the leg
    val line: JourneyRoute?, // line in use during that leg
    val headSign: String?, // head sign of the trip for public transport
    val tripId: String, // the code of the trip for public transport
    val stops: List<JourneyLocation>?, // intermediate stops of the leg
    val segments: List<JourneySegment>? // intermediate segments of the leg
)
