/*
 * Converts repository favorite entries into bottom sheet rows, picking the row type from each
 * entry's subtype. Stops also get the user's location attached, while addresses and recent
 * journeys copy only their own fields.
 */
package com.fentarix.buses.journeyplanner.bottomsheet

import app.di.factories.repository.FavoriteItem
import com.fentarix.buses.common.base.Equatable
import com.fentarix.domain.common.LatLng

/**
 * mapNotNull drops any entry whose subtype is not one of the three handled, so the output can be
 * shorter than the input but keeps its order.
 */
fun List<FavoriteItem>.toFavoriteItems(location: LatLng?): List<Equatable> = mapNotNull { item ->
    when (item) {
        is FavoriteItem.FavoriteStop -> item.toFavoriteStopItem(location)
        is FavoriteItem.FavoriteAddress -> item.toFavoriteRouteItem()
        is FavoriteItem.RecentJourney -> item.toRecentJourneyItem()
        else -> null
    }
}

/**
 * The stop's own position goes to location through this.location, because the location parameter
 * shadows it and carries the user's position instead.
 */
private fun FavoriteItem.FavoriteStop.toFavoriteStopItem(location: LatLng?): FavoriteStopItem = FavoriteStopItem(
    name = name,
    localityName = localityName,
    bearing = bearing,
    indicator = indicator,
    code = code,
    location = this.location,
    userLocation = location,
    addedAsFavoriteTs = addedAsFavoriteTs,
)

private fun FavoriteItem.FavoriteAddress.toFavoriteRouteItem(): FavoriteAddressItem = FavoriteAddressItem(
    name = name,
    placeId = placeId,
    description = description,
    location = location,
    addedAsFavoriteTs = addedAsFavoriteTs,
    addedAsRecentSearchTs = addedAsRecentSearchTs,
    myPlacesType = myPlacesType,
    myPlacesIndex = myPlacesIndex,
    distance = distance,
)

private fun FavoriteItem.RecentJourney.toRecentJourneyItem() = RecentJourneyItem(
    id = id,
    originName = originName,
    originLocation = originLocation,
    destinationName = destinationName,
    destinationLocation = destinationLocation,
    isFavorite = isFavorite,
)
