/*
 * Turns journey planner response entities into domain Journey objects through a chain of extension
 * functions: planner to journeys, journeys to legs, and legs to locations, segments and the domain
 * transport mode. Most fields are copied as they are, with a few gaps filled along the way.
 */
package app.journey2

import com.fentarix.data.journey.model.JourneyEntity
import com.fentarix.data.journey.model.JourneyLegEntity
import com.fentarix.data.journey.model.LocationEntity
import com.fentarix.data.journey.model.PlannerEntity
import com.fentarix.data.journey.model.SegmentEntity
import com.fentarix.data.journey.model.TransportMode
import com.fentarix.domain.common.LatLng
import com.fentarix.domain.journey.model.Journey
import com.fentarix.domain.journey.model.JourneyLeg
import com.fentarix.domain.journey.model.JourneyLocation
import com.fentarix.domain.journey.model.TransportMode as JourneyMode
import com.fentarix.domain.journey.model.JourneyRoute
import com.fentarix.domain.journey.model.JourneySegment
import com.fentarix.domain.journey.model.JourneyTickets
import com.fentarix.domain.journey.model.PreferredTicket
import java.util.Locale
import java.util.UUID
import kotlin.math.max

fun PlannerEntity.toJourneys(): List<Journey> {
    val ticketPriceMap = data.content.contentTexts
    // Every journey gets the same ticket text, taken from the content texts under
    // "cheaperTickets"; if that key is absent, null is passed.
    return data.journeys.map { journeyEntity -> journeyEntity.toJourney(ticketPriceMap["cheaperTickets"]) }
}

/**
 * price becomes the ticket text unparsed. A null validTicketIds becomes an empty list, while each
 * preferred ticket is reduced to its id and price.
 */
fun JourneyEntity.toJourney(price: String?) =
    Journey(
        id = journey.id,
        startTime = journey.startTime,
        endTime = journey.endTime,
        startPoint = journey.startPoint.toJourneyLocation(),
        endPoint = journey.endPoint.toJourneyLocation(),
        duration = journey.durationMin,
        distance = journey.distance,
        polyline = journey.polyline,
        legs = journey.legs.map { journeyLegEntity -> journeyLegEntity.toJourneyLeg() },
        tickets =
            JourneyTickets(
                validTicketIds = tickets.validTicketIds ?: emptyList(),
                preferredTicketIds = tickets.preferredTickets.map { PreferredTicket(it.id, it.price) },
                ticketText = price,
            ),
    )

/**
 * A missing name becomes an empty string and the coordinates are converted to Double; the stop id
 * and the four arrival and departure times are copied as they are, nulls included.
 */
private fun LocationEntity.toJourneyLocation() =
    JourneyLocation(
        name = name ?: "",
        location = LatLng(latitude.toDouble(), longitude.toDouble()),
        stopId = stopId,
        scheduledArrival = scheduledArrival,
        expectedArrival = expectedArrival,
        scheduledDeparture = scheduledDeparture,
        expectedDeparture = expectedDeparture,
    )

/**
 * duration is raised to at least 1, so a 0-minute leg reports 1 and a 12-minute leg stays 12.
 * Route colours are lowercased with the default locale and prefixed with "#", so "FF00AA" becomes
 * "#ff00aa"; a null line still yields a JourneyRoute with every field null. A null tripId is
 * replaced by a random UUID, so the same leg gets a different id each time it is mapped.
 */
private fun JourneyLegEntity.toJourneyLeg(): JourneyLeg =
    JourneyLeg(
        startTime = startTime,
        startPoint = startPoint.toJourneyLocation(),
        endTime = endTime,
        endPoint = endPoint.toJourneyLocation(),
        transportMode = transportMode.toJourneyMode(),
        duration = max(1, durationMin),
        distance = distance,
        nrOfStops = numberOfStops,
        line =
            JourneyRoute(
                route = line?.route,
                color = line?.routeColor?.let { "#${it.lowercase(Locale.getDefault())}" },
                textColor = line?.routeTextColor?.let { "#${it.lowercase(Locale.getDefault())}" },
                longName = line?.routeLongName,
                shortName = line?.routeShortName,
            ),
        headSign = headSign,
        tripId = tripId ?: UUID.randomUUID().toString(),
        stops = stops?.map { locationEntity -> locationEntity.toJourneyLocation() },
        segments = segments?.map { segmentEntity -> segmentEntity.toJourneySegment() },
    )

private fun SegmentEntity.toJourneySegment(): JourneySegment =
    JourneySegment(
        description = description,
        startPoint = startPoint.toJourneyLocation(),
        endPoint = endPoint.toJourneyLocation(),
        distance = distance,
        polyline = polyline,
        streetName = streetName,
    )

/**
 * Each data constant maps to the domain constant of the same name. The when has no else branch, so
 * a new data constant will not compile until it is mapped here.
 */
private fun TransportMode.toJourneyMode(): JourneyMode =
    when (this) {
        TransportMode.WALK -> JourneyMode.WALK
        TransportMode.BUS -> JourneyMode.BUS
        TransportMode.TRAM -> JourneyMode.TRAM
        TransportMode.BICYCLE -> JourneyMode.BICYCLE
        TransportMode.CAR -> JourneyMode.CAR
        TransportMode.SUBWAY -> JourneyMode.SUBWAY
        TransportMode.RAIL -> JourneyMode.RAIL
        TransportMode.FERRY -> JourneyMode.FERRY
        TransportMode.CABLE_CAR -> JourneyMode.CABLE_CAR
        TransportMode.GONDOLA -> JourneyMode.GONDOLA
        TransportMode.FUNICULAR -> JourneyMode.FUNICULAR
        TransportMode.TRANSIT -> JourneyMode.TRANSIT
        TransportMode.LEG_SWITCH -> JourneyMode.LEG_SWITCH
        TransportMode.AIRPLANE -> JourneyMode.AIRPLANE
    }
