/*
 * Turns an ordered list of stops into one map segment for each neighbouring pair, so n stops give
 * n−1 segments and fewer than two stops give an empty list. Each segment takes its start, end,
 * titles and colour from the pair, with the colour chosen only from the earlier stop.
 */
package com.fentarix.buses.journeyplanner.stopdetails

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.fentarix.buses.journeyplanner.stopdetails.StopDetailsAdapter.StopItem
import com.fentarix.buses.travel.route.BusRouteSegment
import com.google.android.gms.maps.model.LatLng
import com.oxford.bus.R

/**
 * Builds coloured route segments between consecutive stops
 */
class PolylineComposer {

    fun buildRouteSegments(stops: List<StopItem>, context: Context): List<BusRouteSegment> {
        return stops.zipWithNext().map { (current, next) ->
            BusRouteSegment(
                    from = LatLng(current.location.latitude, current.location.longitude),
                    fromTitle = current.stopName,
                    to = LatLng(next.location.latitude, next.location.longitude),
                    toTitle = next.stopName,
                    color = if (current.isPassed && current.isNextPassed) {
                        // Coal is used only when the earlier stop has both isPassed and
                        // isNextPassed set; every other segment falls through to the route colour.
                        ContextCompat.getColor(context, R.color.coal)
                    } else {
                        val routeColor = current.routeColor
                        if (!routeColor.isNullOrEmpty()) {
                            // Color.parseColor throws IllegalArgumentException on a string it
                            // cannot read, which would abort building every segment.
                            Color.parseColor(routeColor)
                        } else {
                            // A null or empty route colour falls back to black.
                            ContextCompat.getColor(context, R.color.black)
                        }
                    }
            )
        }
    }
}
