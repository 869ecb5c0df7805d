package com.fentarix.buses.journeyplanner.bottomsheet

import com.fentarix.buses.common.base.Equatable
import com.fentarix.domain.common.LatLng

/**
 * Row model for search results. Every field is non-null, so subclasses must supply a value even
 * for items that are not stops.
 */
abstract class BottomSheetItem : Equatable {

    abstract fun getName(): String

    abstract fun getStopCode(): String

    abstract fun getSubtitle(): String

    abstract fun getAddress(): String

    abstract fun getLocation(): LatLng

    abstract fun getStopId(): String

    abstract fun getStopLocation(): LatLng

    abstract fun isFavorite(): Boolean
}
