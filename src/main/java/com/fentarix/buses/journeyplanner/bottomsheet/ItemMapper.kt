/*
 * Maps search results, session departures and recent journeys into bottom sheet row types. Search
 * results become stop or address rows with the user's location attached. Departures are merged
 * into one row per line and destination.
 */
package com.fentarix.buses.journeyplanner.bottomsheet

import app.di.factories.repository.FavoriteItem
import app.search.StopSearchResult
import app.di.factories.session.StopDeparture as SessionStopDeparture
import com.fentarix.buses.common.base.Equatable
import com.fentarix.domain.common.LatLng

/**
 * The when has no else branch, so it must cover every StopSearchResult subtype; output order
 * follows the input.
 */
fun List<StopSearchResult>.toSearchableItems(
    location: LatLng?,
): List<Equatable> = map { item ->
    when (item) {
        is StopSearchResult.SearchableStop -> item.toStopSearchItem(location)
        is StopSearchResult.SearchableAddress -> item.toJourneySearchItem(location)
    }
}

/**
 * groupBy keeps keys in first-seen order and departures in input order within each group. For
 * example, A→X at 10:00, B→Y at 10:05 and A→X at 10:20 give an A→X row with two departures, then a
 * B→Y row with one.
 */
fun List<SessionStopDeparture>.toStopDepartureItems(): List<StopDepartureItem> = groupBy {
    it.lineNumber to it.destinationRef
}.map { (_, group) ->
    val first = group.first()

    // The journey ref and colors come only from the group's first departure; groupBy never
    // produces an empty group, so first() cannot throw.
    StopDepartureItem(
        journeyRef = first.journeyRef,
        lineNumber = first.lineNumber,
        destinationName = first.destinationRef,
        routeColor = first.routeColor,
        routeTextColor = first.routeTextColor,
        departures = group.map { departure ->
            StopDeparture(
                destinationName = departure.destinationRef,
                departureTime = departure.departureTime,
                minutesUntilDeparture = departure.minutesUntilDeparture,
                monitored = departure.monitored,
            )
        },
    )
}

fun List<FavoriteItem.RecentJourney>.toRecentJourneyItems(): List<RecentJourneyItem> = map { journey ->
    RecentJourneyItem(
        id = journey.id,
        originName = journey.originName,
        originLocation = journey.originLocation,
        destinationName = journey.destinationName,
        destinationLocation = journey.destinationLocation,
        isFavorite = journey.isFavorite,
    )
}

private fun StopSearchResult.SearchableStop.toStopSearchItem(location: LatLng?): Equatable = SearchableStopItem(
    name = name,
    location = this.location,
    code = code,
    localityName = localityName,
    addedAsFavoriteTs = addedAsFavoriteTs,
    userLocation = location,
    indicator = indicator,
    bearing = bearing,
)

private fun StopSearchResult.SearchableAddress.toJourneySearchItem(location: LatLng?): Equatable =
    SearchableAddressItem(
        name = name,
        description = description,
        placeId = placeId,
        location = this.location,
        userLocation = location,
        addedAsFavoriteTs = addedAsFavoriteTs,
        addedAsRecentSearchTs = addedAsRecentSearchTs,
        myPlacesType = myPlacesType,
        myPlacesIndex = myPlacesIndex,
    )
