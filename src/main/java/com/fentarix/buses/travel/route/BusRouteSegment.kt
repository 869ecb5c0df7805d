package com.fentarix.buses.travel.route

import com.google.android.gms.maps.model.LatLng

/**
 * A straight route piece between two titled points, drawn for a bus leg in the given colour int.
 */
class BusRouteSegment(
    override val from: LatLng,
    override val fromTitle: String,
    override val to: LatLng,
    override val toTitle: String,
    val color: Int
) : RouteSegment
