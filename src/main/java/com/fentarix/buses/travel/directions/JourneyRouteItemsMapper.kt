/*
 * Turns a Journey's legs into the ordered list of bottom-sheet items: address rows for origin and
 * destination, walking direction rows and one bus-stop row per bus leg. buildJourneyItems goes
 * through the legs in order, asks RoutePosition for each leg's place in the route and dispatches
 * by transport mode to the walk or bus builder. The routeNames list is state kept between calls,
 * and bus legs whose trip id it contains get their stop names filled in. Bus items also do a
 * blocking stop lookup, so building waits for the repository on the caller's thread.
 */
package com.fentarix.buses.travel.directions

import app.di.util.Optional
import app.stop.mapping.Stop
import app.stop.mapping.StopRepository
import com.fentarix.buses.common.base.Equatable
import com.fentarix.buses.travel.bottomsheet.bottomsheetitem.AddressStopItem
import com.fentarix.buses.travel.bottomsheet.bottomsheetitem.BusStopItem
import com.fentarix.buses.travel.bottomsheet.bottomsheetitem.DirectionsItem
import com.fentarix.buses.travel.bottomsheet.bottomsheetitem.RouteItem.RoutePosition
import com.fentarix.domain.journey.model.Journey
import com.fentarix.domain.journey.model.JourneyLeg
import com.fentarix.domain.journey.model.TransportMode
import io.reactivex.functions.Function

class JourneyRouteItemsMapper(private val stopRepository: StopRepository) {

    /**
     * Exposed directly through routeNames, so callers change it in place; the mapper only reads it
     * with contains.
     */
    private val mutableRouteNames = mutableListOf<String>()
    val routeNames: MutableList<String>
        get() = mutableRouteNames

    fun buildJourneyItems(journey: Journey, originName: String, destinationName: String): List<Equatable> =
            ArrayList<Equatable>().apply {
                // Legs are handled in list order, so item order follows the journey; modes other
                // than WALK and BUS add no items.
                journey.legs.mapIndexed { i, leg ->
                    val routePosition = RoutePosition.positionOf(i, journey.legs.size - 1)
                    // A single-leg journey gets its origin address row here, as START, before that
                    // leg's own items.
                    if (journey.legs.size == 1) {
                        add(AddressStopItem(leg.tripId, originName, leg.startTime, RoutePosition.START))
                    }
                    val items = when (leg.transportMode) {
                        TransportMode.WALK -> buildWalkItems(routePosition, leg, originName, destinationName)
                        TransportMode.BUS -> buildBusItems(routePosition, leg)
                        else -> mutableListOf()
                    }
                    addAll(items)
                }
            }

    private fun buildBusItems(position: RoutePosition, leg: JourneyLeg): List<Equatable> = ArrayList<Equatable>().apply {
        val startPoint: String = leg.tripId
        val startPoint1: String? = leg.startPoint.stopId
        val departurePoint = leg.startPoint.name
        val arrivalPoint = leg.endPoint.name
        val departureTime = leg.startTime
        val arrivalTime = leg.endTime
        val tripRoutes: String? = leg.line?.route
        val headSign = leg.headSign
        val routeColor: String? = leg.line?.color
        val routeTextColor: String? = leg.line?.textColor
        // A missing stop count becomes 0.
        val stopsCount: Int = leg.nrOfStops ?: 0
        // Stop names are listed only for trips whose id is in routeNames; any other trip, or a leg
        // without stops, gets an empty list.
        val routeStops = if (mutableRouteNames.contains(startPoint)) {
            leg.stops?.map { it.name } ?: emptyList()
        } else emptyList()
        // The departure button is shown only when the start stop id is non-null and the repository
        // finds that stop; a null from blockingGet also gives false.
        val showDepartureButton: Boolean = startPoint1?.let {
            stopRepository.findStop(it).map(SuccessResultPredicate).blockingGet() ?: false
        } ?: false
        add(BusStopItem(startPoint,
                startPoint1,
                departurePoint,
                arrivalPoint,
                tripRoutes,
                headSign,
                routeColor,
                routeTextColor,
                departureTime,
                arrivalTime,
                stopsCount,
                routeStops,
                showDepartureButton,
                position))
    }

    private fun buildWalkItems(position: RoutePosition, leg: JourneyLeg, originName: String, destinationName: String): List<Equatable> =
            mutableListOf<Equatable>().apply {
                // START puts the origin address above the walk row, END puts the destination
                // address below it, MIDDLE adds only the walk row and any other position adds
                // nothing.
                when (position) {
                    RoutePosition.START -> {
                        add(AddressStopItem(leg.tripId, originName, leg.startTime, position))
                        add((buildWalkItem(leg)))
                    }
                    RoutePosition.MIDDLE -> add((buildWalkItem(leg)))
                    RoutePosition.END -> {
                        add((buildWalkItem(leg)))
                        add(AddressStopItem(leg.tripId, destinationName, leg.endTime, position))
                    }
                    else -> {
                    }
                }
            }

    private fun buildWalkItem(leg: JourneyLeg) = DirectionsItem(leg.tripId, leg.distance, DirectionsItem.DirectionIcon.WALK, leg.duration)

    /**
     * Maps a lookup result to true only when the Optional holds a stop.
     */
    private object SuccessResultPredicate : Function<Optional<Stop>, Boolean> {
        override fun apply(result: Optional<Stop>): Boolean {
            return result is Optional.Present
        }
    }
}
