/*
 * Bottom sheet row for a stop, holding both the stop's location and the optional user location.
 */
package com.fentarix.buses.journeyplanner.bottomsheet

import com.fentarix.buses.common.base.Equatable
import com.fentarix.domain.common.LatLng

data class FavoriteStopItem(
    override val name: String,
    override val localityName: String,
    override val bearing: String,
    override val indicator: String,
    override val code: String,
    override val location: LatLng,
    override val userLocation: LatLng?,
    val addedAsFavoriteTs: Long?,
) : BottomSheetItem() {
    /**
     * True exactly when a favorite timestamp is set.
     */
    override val isFavorite: Boolean
        get() = addedAsFavoriteTs != null

    /**
     * Identity is the stop code alone.
     */
    override fun isSameItem(other: Equatable): Boolean = other is FavoriteStopItem && other.code == code
}
