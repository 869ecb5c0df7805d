package com.fentarix.buses.travel.route

import com.google.android.gms.maps.model.LatLng

/**
 * A walking route piece between two titled points, drawn dotted and without stop markers.
 */
class WalkRouteSegment(
    override val from: LatLng,
    override val fromTitle: String,
    override val to: LatLng,
    override val toTitle: String
) : RouteSegment
