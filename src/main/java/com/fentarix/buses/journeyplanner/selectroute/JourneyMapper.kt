package com.fentarix.buses.journeyplanner.selectroute

import com.fentarix.domain.journey.model.Journey
import com.fentarix.domain.journey.model.TransportMode

/**
 * Map the given [Journey] to a [DepartureItem] for the View.
 */
fun map(journey: Journey): DepartureItem {
    // One-to-one mapping, with no filtering of journeys.
    return buildSummary(journey)
}

/**
 * Creates a Departure summary from the journey.
 */
private fun buildSummary(journey: Journey): DepartureItem {
    // First leg that isn't a walk
    val firstLeg = journey.legs.firstOrNull { it.transportMode != TransportMode.WALK }
    // scheduledDepartureTime is null when every leg is a walk or there are no legs.
    // journeyStartTime still comes from the journey itself.
    return DepartureItem(
        id = journey.id,
        departureTime = journey.startTime,
        scheduledDepartureTime = firstLeg?.startTime,
        arrivalTime = journey.endTime,
        durationMinutes = journey.duration,
        legs = journey.legs
    )
}
