/*
 * Flattens a journey into the ordered list of direction steps that the directions screen pages
 * through. Each walking leg expands into one walk step per segment, and each bus leg becomes a
 * single bus step. Every other listed transport mode yields one unknown step. Steps therefore
 * appear in leg order, but a list index matches a leg index only when no walking leg has other
 * than one segment.
 */
package com.fentarix.buses.travel.directions

import com.fentarix.domain.common.LatLng
import com.fentarix.domain.journey.model.Journey
import com.fentarix.domain.journey.model.JourneyLocation
import com.fentarix.domain.journey.model.TransportMode

fun Journey.getDirections(): List<JourneyDirection> {
    val result = mutableListOf<JourneyDirection>()

    legs.forEach { leg ->
        when (leg.transportMode) {
            TransportMode.WALK -> {
                // A null segment list yields one UnknownDirection. An empty list yields no steps
                // at all, because forEach returns Unit and the elvis branch is not taken.
                leg.segments?.forEach { direction ->
                    result += JourneyDirection.WalkDirection(
                            direction.startPoint.toLatLng(),
                            direction.description,
                            direction.endPoint.toLatLng()
                    )
                } ?: result.add(JourneyDirection.UnknownDirection)
            }
            TransportMode.BUS -> result += JourneyDirection.BusDirection(leg)
            // Each mode from here down adds one UnknownDirection, keeping a placeholder for the
            // leg. Modes not listed reach else and add nothing.
            TransportMode.TRAM -> result.add(JourneyDirection.UnknownDirection)
            TransportMode.BICYCLE -> result.add(JourneyDirection.UnknownDirection)
            TransportMode.CAR -> result.add(JourneyDirection.UnknownDirection)
            TransportMode.SUBWAY -> result.add(JourneyDirection.UnknownDirection)
            TransportMode.RAIL -> result.add(JourneyDirection.UnknownDirection)
            TransportMode.FERRY -> result.add(JourneyDirection.UnknownDirection)
            TransportMode.CABLE_CAR -> result.add(JourneyDirection.UnknownDirection)
            TransportMode.GONDOLA -> result.add(JourneyDirection.UnknownDirection)
            TransportMode.FUNICULAR -> result.add(JourneyDirection.UnknownDirection)
            TransportMode.TRANSIT -> result.add(JourneyDirection.UnknownDirection)
            TransportMode.LEG_SWITCH -> result.add(JourneyDirection.UnknownDirection)
            TransportMode.AIRPLANE -> result.add(JourneyDirection.UnknownDirection)
            else -> Unit
        }
    }

    return result
}

/**
 * The point's coordinates, as the direction steps take them.
 */
fun JourneyLocation.toLatLng(): LatLng = location
