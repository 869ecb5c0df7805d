package com.fentarix.buses.travel.route

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.annotation.DrawableRes
import com.fentarix.buses.common.extension.dpToPx
import com.fentarix.buses.common.util.drawableToBitmapDescriptor
import com.fentarix.buses.common.util.vectorToBitmapDescriptor
import com.fentarix.buses.travel.BaseDirectionsViewModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.oxford.bus.R

/**
 * A segment that is neither walk nor bus gets no pattern, colour or width here, only its two
 * points.
 */
internal fun RouteSegment.createPolylineOptions(context: Context): PolylineOptions {
    return PolylineOptions().apply {
        if (this@createPolylineOptions is WalkRouteSegment) {
            pattern(listOf(Dot(), Gap(20f)))
            color(context.getColor(R.color.coal))
            width(context.resources.dpToPx(10f))
        } else if (this@createPolylineOptions is BusRouteSegment) {
            color(this@createPolylineOptions.color)
            width(context.resources.dpToPx(6f))
        }
        // Every polyline gets exactly two points, so each segment is a straight line.
        add(this@createPolylineOptions.from)
        add(this@createPolylineOptions.to)
    }
}

// The first segment gets the start icon, the last one the end icon; the others get stop markers.
internal fun RouteSegment.createAndAddMarkers(
    index: Int,
    count: Int,
    markerSize: BaseDirectionsViewModel.ViewState.MapSize,
    map: GoogleMap,
    context: Context,
    @DrawableRes iconStart: Int = R.drawable.ic_map_route_start,
    @DrawableRes iconEnd: Int = R.drawable.ic_route_checkmark
) {
    // Index 0 is matched first, so when count is 1 the single segment gets only the start marker
    // and its end gets none. Middle walk segments get no markers, because createMarkers returns
    // null for them.
    when (index) {
        0 -> {
            map.addMarker(
                createMarker(context, from, iconStart)
                    .title(fromTitle)
                    .zIndex(10f)
            )
        }
        count - 1 -> {
            map.addMarker(
                createMarker(context, to, iconEnd)
                    .title(toTitle)
                    .zIndex(10f)
            )
        }
        else -> {
            createMarkers(
                context,
                markerSize
            )?.apply {
                map.addMarker(first)
                map.addMarker(second)
            }
        }
    }
}

internal fun RouteSegment.createMarkers(
    context: Context,
    markerSize: BaseDirectionsViewModel.ViewState.MapSize
): Pair<MarkerOptions, MarkerOptions>? {
    if (this is BusRouteSegment) {
        // Each of the three stop drawables must be a GradientDrawable, or the cast throws.
        val drawable = when (markerSize) {
            BaseDirectionsViewModel.ViewState.MapSize.REGULAR -> context.getDrawable(R.drawable.ic_map_route_stop_large)
            BaseDirectionsViewModel.ViewState.MapSize.MEDIUM -> context.getDrawable(R.drawable.ic_map_route_stop_medium)
            BaseDirectionsViewModel.ViewState.MapSize.SMALL -> context.getDrawable(R.drawable.ic_map_route_stop_small)
        } as GradientDrawable

        // The 3dp stroke uses the bus colour, so the stop circle's border matches the polyline.
        drawable.apply {
            setStroke(
                context.resources.dpToPx(3f).toInt(),
                this@createMarkers.color
            )
        }

        // One bitmap is built and shared by both end markers.
        val stopDrawable = drawableToBitmapDescriptor(drawable)

        // zIndex 0 keeps stop markers below the start and end markers. The centre anchor places
        // the circle on the stop.
        val startOptions = MarkerOptions()
            .position(from)
            .title(fromTitle)
            .icon(stopDrawable)
            .zIndex(0f)
            .anchor(0.5f, 0.5f)

        val endOptions = MarkerOptions()
            .position(to)
            .title(toTitle)
            .icon(stopDrawable)
            .zIndex(0f)
            .anchor(0.5f, 0.5f)

        return Pair(startOptions, endOptions)
    }
    // Walk and other segments get null, and the caller then adds no stop markers.
    return null
}

internal fun RouteSegment.createMarker(
    context: Context,
    position: LatLng,
    @DrawableRes iconRes: Int
): MarkerOptions {
    // Only the position, icon and centre anchor are set here. Callers add the title and zIndex.
    val stopDrawable = vectorToBitmapDescriptor(context, iconRes)
    return MarkerOptions()
        .position(position)
        .icon(stopDrawable)
        .anchor(0.5f, 0.5f)
}
