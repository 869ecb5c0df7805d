/*
 * Converts a searchable stop from a search result into the two map forms used by the journey
 * planner. One is an item for the marker clusterer. The other is a marker carrying the stop's
 * compass direction.
 */
package com.fentarix.buses.journeyplanner

import app.search.StopSearchResult as SearchResult
import com.fentarix.buses.journeyplanner.cluster.StopItem
import com.fentarix.buses.journeyplanner.cluster.StopMarker
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * The index becomes routeOrder, so callers pass the stop's position in their list. The stop's
 * priority is passed through as stopNumber.
 */
fun SearchResult.SearchableStop.toQuadItem(index: Int): StopItem {
    return StopItem(
            name,
            LatLng(location.latitude, location.longitude),
            stopNumber = priority,
            isAddedAsFavorite = isFavorite,
            routeOrder = index
    )
}

/**
 * The marker options carry only the position and the stop name as title. Bearing matching is
 * exact, so lowercase codes or values such as "NNE" fall to NONE.
 */
fun SearchResult.SearchableStop.toStopMarker(): StopMarker {
    val position = LatLng(location.latitude, location.longitude)
    val options =
            MarkerOptions()
                    .position(position)
                    .title(name)
    // Maps the compass bearing of the stop to the marker direction.
    val s = when (bearing) {
        "N" -> StopMarker.Direction.NORTH
        "E" -> StopMarker.Direction.EAST
        "S" -> StopMarker.Direction.SOUTH
        "W" -> StopMarker.Direction.WEST
        "NE" -> StopMarker.Direction.NORTHEAST
        "SE" -> StopMarker.Direction.SOUTHEAST
        "SW" -> StopMarker.Direction.SOUTHWEST
        "NW" -> StopMarker.Direction.NORTHWEST
        else -> StopMarker.Direction.NONE
    }
    return StopMarker(
            options,
            isFavorite,
            indicator,
            location,
            direction = s
    )
}
