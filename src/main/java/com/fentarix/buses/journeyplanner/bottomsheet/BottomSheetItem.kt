package com.fentarix.buses.journeyplanner.bottomsheet

import com.fentarix.buses.common.base.Equatable
import com.fentarix.domain.common.LatLng

/**
 * Row model for search results. Every field but userLocation is non-null, so subclasses must supply a value
 * even for items that are not stops.
 */
abstract class BottomSheetItem : Equatable {

    abstract val name: String

    abstract val code: String

    abstract val indicator: String

    abstract val localityName: String

    abstract val location: LatLng

    abstract val bearing: String

    abstract val userLocation: LatLng?

    abstract val isFavorite: Boolean
}
