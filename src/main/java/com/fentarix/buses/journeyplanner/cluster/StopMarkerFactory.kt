/*
 * Turns StopMarker entries into map Markers, choosing each icon from the zoom level, favourite
 * flag and selection state. Below zoom 15 a generic icon is used. Above 17 a direction-specific
 * icon is used, optionally overlaid with a short label. In between, the plain or favourite stop
 * icon is used.
 */
package com.fentarix.buses.journeyplanner.cluster

import android.content.Context
import android.graphics.Color
import com.fentarix.buses.common.util.drawableToBitmap
import com.fentarix.buses.common.util.vectorToBitmap
import com.fentarix.buses.journeyplanner.cluster.StopMarker.Direction.*
import com.fentarix.buses.journeyplanner.marker.drawColoredLabel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap
import com.google.android.gms.maps.model.Marker
import com.oxford.bus.R

internal class StopMarkerFactory {
    /**
     * generalStopIcon is used only below zoom 15; the other four serve the middle zoom range and
     * the fallback for detailed icons.
     */
    private val busStopIcon = R.drawable.ic_map_bus_stop
    private val selectedBusStopIcon = R.drawable.ic_map_bus_stop_selected
    private val favoriteIcon = R.drawable.ic_map_bus_stop_favorite
    private val selectedFavoriteIcon = R.drawable.ic_map_bus_stop_favorite_selected
    private val generalStopIcon = R.drawable.ic_map_general_stop


    fun createMarkers(context: Context, map: GoogleMap, zoom: Float, markers: List<StopMarker?>): ArrayList<Marker> {
        val actualMarkers = ArrayList<Marker>()
        // Null entries are skipped; for every other entry the options get the chosen icon, are
        // added to the map, and the resulting Marker fades in.
        markers.forEach { marker ->
            val icon = getIcon(zoom, context, marker)
            marker?.markerOptions?.icon(icon)
            marker?.let {
                val markerReference: Marker = map.addMarker(it.markerOptions)!!
                markerReference.animateIn()
                actualMarkers.add(markerReference)
            }
        }
        return actualMarkers
    }

    fun getIcon(zoom: Float, context: Context, marker: StopMarker? , selected: Boolean = false): BitmapDescriptor =
            when {
                // Selection is ignored in this range.
                zoom < 15 -> {
                    fromBitmap(vectorToBitmap(context, generalStopIcon))
                }
                zoom > 17 -> {
                    getDetailedIcon(context, marker, selected)
                }
                // Exactly 15 falls through to else: a selected favourite at zoom 15 gets
                // selectedBusStopIcon, while at 16 it gets selectedFavoriteIcon.
                zoom > 15 && marker?.isFavorite == true -> {
                    fromBitmap(vectorToBitmap(context, if (selected) selectedFavoriteIcon else favoriteIcon))
                }
                else -> {
                    fromBitmap(vectorToBitmap(context, if (selected) selectedBusStopIcon else
                        if (marker?.isFavorite == true) favoriteIcon else busStopIcon))
                }
            }

    private fun getDetailedIcon(context: Context, marker: StopMarker?, selected: Boolean): BitmapDescriptor {
        // A null marker, a null direction or NONE uses the plain stop icons.
        val iconRes = when (marker?.direction) {
            SOUTH -> if (selected) R.drawable.ic_map_bus_stop_detailed_south_selected else R.drawable.ic_map_bus_stop_detailed_south
            SOUTHEAST -> if (selected) R.drawable.ic_map_bus_stop_detailed_south_east_selected else R.drawable.ic_map_bus_stop_detailed_south_east
            SOUTHWEST -> if (selected) R.drawable.ic_map_bus_stop_detailed_south_west_selected else R.drawable.ic_map_bus_stop_detailed_south_west
            WEST -> if (selected) R.drawable.ic_map_bus_stop_detailed_west_selected else R.drawable.ic_map_bus_stop_detailed_west
            NORTH -> if (selected) R.drawable.ic_map_bus_stop_detailed_north_selected else R.drawable.ic_map_bus_stop_detailed_north
            NORTHEAST -> if (selected) R.drawable.ic_map_bus_stop_detailed_north_east_selected else R.drawable.ic_map_bus_stop_detailed_north_east
            NORTHWEST -> if (selected) R.drawable.ic_map_bus_stop_detailed_north_west_selected else R.drawable.ic_map_bus_stop_detailed_north_west
            EAST -> if (selected) R.drawable.ic_map_bus_stop_detailed_east_selected else R.drawable.ic_map_bus_stop_detailed_east
            else -> if (selected) selectedBusStopIcon else busStopIcon
        }

        // The rasterised icon is either returned as it is or passed to drawColoredLabel as the
        // base.
        val size = drawableToBitmap(context.getDrawable(iconRes)!!)

        // A label is drawn only for a non-empty indicator of at most two characters that does not
        // contain "bound" in any case. For example, "a" is drawn as "A", while "Northbound" or
        // "ABC" fall back to the bare bitmap.
        return marker?.indicator?.takeIf { it.isNotEmpty() }?.takeUnless {
            it.contains("bound", true)
        }?.takeIf { it.length <= 2 }?.uppercase()?.let { label ->
            fromBitmap(drawColoredLabel(context, size, label, if (selected) context.getColor(R.color.colorPrimary) else Color.BLACK))
        } ?: fromBitmap(size)
    }
}
