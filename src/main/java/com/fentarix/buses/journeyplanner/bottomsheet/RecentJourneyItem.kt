/*
 * Row for a past origin-to-destination journey; isSameItem compares only id, so changes to other
 * fields keep the same identity.
 */
package com.fentarix.buses.journeyplanner.bottomsheet

import com.fentarix.buses.common.base.Equatable
import com.fentarix.domain.common.LatLng

data class RecentJourneyItem(
    val id: String,
    val originName: String,
    val originLocation: LatLng?,
    val destinationName: String,
    val destinationLocation: LatLng?,
    val isFavorite: Boolean,
) : Equatable {
    override fun isSameItem(other: Equatable): Boolean = other is RecentJourneyItem && other.id == id
}
