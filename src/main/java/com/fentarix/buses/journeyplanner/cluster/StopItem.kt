package com.fentarix.buses.journeyplanner.cluster

import com.google.android.gms.maps.model.LatLng

/**
 * @param position The position of the cluster item.
 * @param stopNumber A bus stop number.
 **/
class StopItem(
    title: String,
    val position: LatLng,
    private val stopNumber: Int,
    isAddedAsFavorite: Boolean,
    private val routeOrder: Int,
    stopType: StopType = StopType.BUS_STOP
) : MapCluster.MapItem, Comparable<StopItem> {

    enum class StopType {
        BUS_STOP, TRAIN_STATION
    }

    /**
     * Orders by stop number, then by route order. Title, favourite flag and stop type are ignored,
     * so distinct items can compare as equal.
     */
    override fun compareTo(other: StopItem): Int {
        return compareBy<StopItem>({ it.stopNumber }, { it.routeOrder }).compare(this, other)
    }
}
