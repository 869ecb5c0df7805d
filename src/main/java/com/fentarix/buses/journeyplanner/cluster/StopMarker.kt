/*
 * Bundles a stop's marker options with its favourite flag, indicator text, location and facing
 * direction, which together decide its icon.
 */
package com.fentarix.buses.journeyplanner.cluster

import com.fentarix.domain.common.LatLng
import com.google.android.gms.maps.model.MarkerOptions

data class StopMarker(val markerOptions: MarkerOptions, val isFavorite: Boolean, val indicator: String, val location: LatLng, val direction: Direction) {
    enum class Direction { SOUTH, SOUTHWEST, SOUTHEAST,
        WEST, NORTH, NORTHWEST, NORTHEAST, EAST, NONE }
}
