package com.fentarix.buses.journeyplanner.bottomsheet

import com.fentarix.buses.common.base.Equatable
import com.fentarix.domain.common.LatLng

/**
 * Represents a stop shown in the bottom sheet ui, based on what the user searches.
 */
data class SearchableStopItem(
    override val name: String,
    override val localityName: String,
    override val bearing: String,
    override val indicator: String,
    override val location: LatLng,
    override val userLocation: LatLng?,
    override val code: String,
    val addedAsFavoriteTs: Long?
) : BottomSheetItem() {
    override val isFavorite: Boolean
        get() = addedAsFavoriteTs != null

    /**
     * Same item when the user location and the favorite state match.
     */
    override fun isSameItem(other: Equatable): Boolean {
        return if (other is SearchableStopItem) {
            // Compares the favorite state rather than timestamps, so re-adding a favorite with a
            // new timestamp still counts as the same item.
            other.userLocation == userLocation && other.isFavorite == isFavorite
        } else false
    }

    /**
     * Content matches on the stop code alone, so a stop with a changed name but the same code
     * still matches.
     */
    override fun hasSameContent(other: Equatable): Boolean {
        return other is SearchableStopItem && other.code == code
    }
}
