/*
 * Turns a journey's legs into map route segments, in leg order. Walk legs become one
 * WalkRouteSegment per journey segment, and bus legs become BusRouteSegments joining the start
 * point, the stops and the end point, coloured by the leg's line. Legs of any other transport mode
 * add nothing. The per-leg lists are flattened into one list that the map code draws.
 */
package com.fentarix.buses.travel.preview

import android.content.Context
import android.graphics.Color
import com.fentarix.buses.travel.route.BusRouteSegment
import com.fentarix.buses.travel.route.RouteSegment
import com.fentarix.buses.travel.route.WalkRouteSegment
import com.fentarix.domain.journey.model.Journey
import com.fentarix.domain.journey.model.JourneyLeg
import com.fentarix.domain.journey.model.JourneyLocation
import com.fentarix.domain.journey.model.JourneySegment
import com.fentarix.domain.journey.model.TransportMode
import com.google.android.gms.maps.model.LatLng
import com.oxford.bus.R

class JourneyPolylineComposer(private val context: Context) {
    fun composeJourneyPolylines(journey: Journey): List<RouteSegment> = journey.legs.map {
        when (it.transportMode) {
            TransportMode.WALK -> composeWalkLegSegments(it)
            TransportMode.BUS -> composeBusLegRoutes(it)
            else -> emptyList()
        }
    }.flatten()

    /**
     * A null segment list gives an empty list, so the walk leg draws nothing.
     */
    private fun composeWalkLegSegments(leg: JourneyLeg) =
        leg.segments?.map { it.toWalkSegment() } ?: emptyList()

    // Joins the leg's start and end points to its first and last stops, then each stop to the next.
    private fun composeBusLegRoutes(leg: JourneyLeg): List<BusRouteSegment> {
        val firstLocations = mutableListOf<BusRouteSegment>()
        leg.stops?.firstOrNull()?.let {
            firstLocations.add((leg.startPoint to it).toBusRoute(leg))
        }

        leg.stops?.lastOrNull()?.let {
            firstLocations.add(it to leg.endPoint toBusRoute leg)
        }

        // This is a fallback for a one-stop leg with a null or empty stop list: it draws one
        // straight segment from the start point to the end point.
        if (leg.nrOfStops == 1 && firstLocations.isEmpty()) {
            firstLocations.add(leg.startPoint to leg.endPoint toBusRoute leg)
        }

        // Stop-to-stop pieces are added after the two end joins, so the list is not in travel
        // order. For example, stops A, B, C give start→A, C→end, A→B, B→C. A single stop gives no
        // pairs.
        firstLocations.addAll(leg.stops?.zipWithNext()?.map {
            it toBusRoute leg
        } ?: emptyList())
        return firstLocations
    }

    private fun JourneySegment.toWalkSegment() = WalkRouteSegment(
        LatLng(startPoint.location.latitude, startPoint.location.longitude),
        startPoint.name,
        LatLng(endPoint.location.latitude, endPoint.location.longitude),
        endPoint.name
    )

    /**
     * Color.parseColor throws IllegalArgumentException on a colour string it can't parse. A null
     * line or null colour falls back to the coal colour resource.
     */
    private infix fun Pair<JourneyLocation, JourneyLocation>.toBusRoute(leg: JourneyLeg) =
        BusRouteSegment(
            LatLng(first.location.latitude, first.location.longitude),
            first.name,
            LatLng(second.location.latitude, second.location.longitude),
            second.name,
            leg.line?.color?.let { Color.parseColor(it) } ?: androidx.core.content.ContextCompat.getColor(context, R.color.coal)
        )
}
