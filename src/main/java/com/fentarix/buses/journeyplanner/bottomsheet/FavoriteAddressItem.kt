/*
 * Holds a saved or recently searched address with its coordinates, optional timestamps, my-places
 * slot and distance.
 */
package com.fentarix.buses.journeyplanner.bottomsheet

import com.fentarix.buses.common.base.Equatable
import com.fentarix.domain.common.LatLng

data class FavoriteAddressItem(
        val name: String,
        val description: String,
        val placeId: String?,
        val location: LatLng,
        val addedAsFavoriteTs: Long?,
        val addedAsRecentSearchTs: Long?,
        val myPlacesType: String?,
        val myPlacesIndex: Int?,
        val distance: Int?) : Equatable {

    /**
     * True whenever a favorite timestamp is set, even if a recent-search timestamp is also set.
     */
    fun isAddedAsFavorite(): Boolean = addedAsFavoriteTs != null

    override fun isSameItem(other: Equatable): Boolean {
        return super.isSameItem(other)
    }

    fun isSameType(other: Equatable): Boolean {
        // Matches on location alone, so two addresses with different names at the same LatLng
        // count as the same type.
        return other is FavoriteAddressItem && other.location == this.location
    }
}
