package com.fentarix.buses.journeyplanner.bottomsheet

import com.fentarix.buses.common.base.Equatable
import com.fentarix.domain.common.LatLng

data class SearchableAddressItem(
    val name: String,
    val description: String,
    val placeId: String?,
    val location: LatLng,
    val userLocation: LatLng?,
    val addedAsFavoriteTs: Long?,
    val addedAsRecentSearchTs: Long?,
    val myPlacesType: String?,
    val myPlacesIndex: Int?
) : Equatable {
    val isAddedAsFavorite: Boolean
        get() = addedAsFavoriteTs != null

    /**
     * Same item when the location matches, whatever the name, description and timestamps hold.
     */
    override fun isSameItem(other: Equatable): Boolean {
        return other is SearchableAddressItem && other.location == location
    }

    /**
     * Same content only when every field matches, because data class equality compares all
     * constructor values, timestamps included.
     */
    override fun hasSameContent(other: Equatable): Boolean {
        return other == this
    }
}
