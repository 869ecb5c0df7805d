/*
 * Keeps a quad tree of all stops for zoom-dependent thinning, and tracks the Marker objects
 * currently on the map so that redraws only touch what changed. refreshMarkers prunes the tracked
 * markers and returns the stops that still need a marker. syncMarkers takes newly added Markers
 * into tracking, while clearMarkers and removeMarkersAt drop markers from both the map and the
 * list.
 */
package com.fentarix.buses.journeyplanner.cluster

import com.fentarix.buses.common.extension.toGoogleLatLng
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import kotlin.math.pow

class MarkerClusterer(markers: List<StopItem>) {
    private val root: QuadTree

    /**
     * Last zoom seen by refreshMarkers; any change in value, however small, triggers a full clear.
     */
    private var zoom = 12f
    private var mapMarkers = mutableListOf<Marker>()


    init {
        if (markers.isEmpty()) {
            throw IllegalArgumentException("QueadItem list is empty!")
        } else {
            // The root bounds enclose every stop, so no stop is rejected for lying outside the
            // tree.
            val bounds = buildBounds(markers.map { it.position })
            root = QuadTree(bounds)
            markers.forEach { root.insert(it) }
        }
    }

    /**
     * Gets all points visible in the given bounds. Points closer together than a
     * zoom-dependent threshold are reduced to a single point.
     */
    fun getClusters(bounds: LatLngBounds, zoom: Float): List<StopItem> {
        // For example, zoom 10 gives about 1795 and zoom 16 about 19; from roughly 16.3 the
        // threshold is negative, and at 17 it is about -35.
        val threshold = 100000000 * zoom.toDouble().pow(-4.7) - 200

        return root.query(bounds, threshold)
    }

    private fun buildBounds(positions: List<LatLng>): LatLngBounds {
        val boundsBuilder = LatLngBounds.builder()
        positions.forEach {
            boundsBuilder.include(it)
        }
        return boundsBuilder.build()
    }

    fun clearMarkers() {
        mapMarkers.forEach {
            it.remove()
        }
        mapMarkers.clear()
    }

    fun removeMarkersAt(latLng: LatLng) {
        // Matching uses exact position equality; the filtered copy lets removal happen without
        // changing the list being iterated.
        val markers = mapMarkers.filter {
            it.position == latLng
        }
        markers.forEach {
            it.remove()
            mapMarkers.remove(it)
        }
    }


    fun refreshMarkers(markers: List<StopMarker>, zoom: Float, bounds: LatLngBounds): List<StopMarker> {
        // On a zoom change every tracked marker is removed, and all incoming stops are returned
        // for redrawing.
        if (zoom != this.zoom) {
            mapMarkers.forEach {
                it.remove()
            }
            mapMarkers.clear()
            this.zoom = zoom
            return markers
        }
        this.zoom = zoom

        // Off-screen markers leave the map here; the next statement drops them from tracking.
        mapMarkers.filterNot {
            bounds.contains(it.position)
        }.forEach {
            it.remove()
        }

        mapMarkers = mapMarkers.filter {
            bounds.contains(it.position)
        }.toMutableList()

        // Only stops with no tracked marker at exactly the same position need drawing.
        return markers.filter { nearbyMarker ->
            mapMarkers.none { it.position == nearbyMarker.location.toGoogleLatLng() }
        }
    }

    fun syncMarkers(references: List<Marker>) {
        // Positions are captured before the loop, so references added in this call never displace
        // one another; only markers tracked beforehand are replaced.
        val markerPositions = mapMarkers.map { it.position }
        val oldMarkers = mapMarkers.toList()
        for (reference in references) {
            if (markerPositions.contains(reference.position)) {
                val markerToRemove = oldMarkers.firstOrNull { it.position == reference.position && it in mapMarkers }
                if (markerToRemove != null) {
                    markerToRemove.remove()
                    mapMarkers.remove(markerToRemove)
                }
            }
            mapMarkers.add(reference)
        }
    }
}
