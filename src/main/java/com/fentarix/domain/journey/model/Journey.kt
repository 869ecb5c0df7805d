package com.fentarix.domain.journey.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime

/*
 * Model class to convert json body response to entity.
 */

@JsonClass(generateAdapter = true)
data class Journey(
    val id: Int,
    val startTime: LocalDateTime,
    val endTime: LocalDateTime,
    val startPoint: JourneyLocation,
    val endPoint: JourneyLocation,
    val duration: Int,
    val distance: Int,
    val polyline: String, // string representing the polyline section of the route
    val legs: List<JourneyLeg>, // main section of the journey - each leg describes a segment of the route
    val tickets: JourneyTickets
) {
    /**
     * Empty string when no leg uses BUS, so callers never get null.
     */
    val lastBusEndName: String
        get() = findLastBusEndName() ?: ""
    /**
     * First comes from the first bus leg, second from the last bus leg. With one bus leg, both
     * come from that same leg.
     */
    val busEndpointNames: Pair<String, String>
        get() = Pair(findFirstBusStartName() ?: "", findLastBusEndName() ?: "")

    private fun findLastBusEndName(): String? =
        legs.lastOrNull { it.transportMode == TransportMode.BUS }?.endPoint?.name

    private fun findFirstBusStartName(): String? =
        legs.firstOrNull { it.transportMode == TransportMode.BUS }?.startPoint?.name

}
