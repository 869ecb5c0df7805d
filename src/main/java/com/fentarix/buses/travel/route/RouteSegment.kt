package com.fentarix.buses.travel.route

import com.google.android.gms.maps.model.LatLng

/**
 * Common shape of a drawable route piece: two map points with their titles.
 */
interface RouteSegment {
    val from: LatLng
    val to: LatLng
    val fromTitle: String
    val toTitle: String
}
