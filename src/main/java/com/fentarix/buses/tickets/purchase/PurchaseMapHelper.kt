/*
 * Draws route KML data on a Google map, fits the camera to it and marks route areas with
 * checkmarks. moveCameraToRoute clears the map, adds the checkmarks layer and the bounds layer,
 * then posts the camera fit to the main thread. That posted step also adds checkmark markers
 * through addRouteCheckmarks. Each marker position comes from findPointInsidePolygon, which tries
 * the centre of the polygon's bounding box and then points stepped outwards from it. Layout and
 * bounds errors are reported through RxErrorHandler rather than thrown.
 */
package com.fentarix.buses.tickets.purchase

import android.content.Context
import android.view.View
import app.geo.MapData
import app.di.util.RxErrorHandler
import com.fentarix.buses.common.extension.MainThread
import com.fentarix.buses.common.extension.dpToPx
import com.fentarix.buses.common.extension.kmlBounds
import com.fentarix.buses.common.util.drawableToBitmapDescriptor
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.google.maps.android.data.kml.KmlLayer
import com.google.maps.android.data.kml.KmlPolygon
import com.oxford.bus.R

object PurchaseMapHelper {
fun addRouteCheckmarks(kmlLayer: KmlLayer, context: Context, googleMap: GoogleMap) {
    addCheckmarkMarkers(kmlLayer, context, googleMap)
}

/**
 * Reads only the first container of the layer; first() throws if the layer has none.
 */
private fun addCheckmarkMarkers(kmlLayer: KmlLayer, context: Context, googleMap: GoogleMap) {
    for (placemark in kmlLayer.containers.first().placemarks) {
        // A placemark that is not a polygon, or has no outer boundary points, ends the whole loop,
        // so placemarks after it get no marker.
        val coordinates =
            (placemark.geometry as? KmlPolygon)
                ?.outerBoundaryCoordinates
                ?.takeIf { it.isNotEmpty() }
            ?: break

        val boundsBuilder = LatLngBounds.builder()
        coordinates.forEach { boundsBuilder.include(it) }

        // An IllegalStateException here is reported and the loop goes on with the next placemark;
        // a missing drawable leaves the icon null.
        try {
            val bounds = boundsBuilder.build()
            val point = findPointInsidePolygon(bounds, coordinates)

            val checkMarkDrawable = context.getDrawable(R.drawable.ic_route_checkmark)
            val markerIcon = checkMarkDrawable?.drawableToBitmapDescriptor()

            googleMap.addMarker(MarkerOptions().position(point).icon(markerIcon))
        } catch (e: IllegalStateException) {
            RxErrorHandler.reportError(e)
        }
    }
}

fun moveCameraToRoute(
    context: Context,
    googleMap: GoogleMap,
    mapContainer: View,
    boundsData: MapData?,
    checkMarksData: MapData? = null
) {
    // Clearing first means repeated calls replace earlier layers and markers instead of stacking
    // them; with no data at all the map stays empty.
    googleMap.clear()

    if (boundsData == null && checkMarksData == null) {
        return
    }

    // Only the placemark count of the checkmarks layer is used later; the markers themselves are
    // placed on the polygons of the bounds layer.
    var checkmarkCount = 0

    checkMarksData?.let {
        val kmlLayer = KmlLayer(googleMap, checkMarksData.openStream(), context)
        kmlLayer.addLayerToMap()

        checkmarkCount = kmlLayer.containers.first().placemarks.count()
    }

    boundsData?.let {
        val kmlLayer = KmlLayer(googleMap, boundsData.openStream(), context)
        kmlLayer.addLayerToMap()

        // When kmlBounds gives null, the layer stays drawn but the camera is not moved and no
        // markers are added.
        kmlLayer.kmlBounds?.let { bounds ->
            val padding = context.resources.dpToPx(16f).toInt()

            MainThread.post {
                // The camera can only be fitted to the bounds once the container has been laid out
                if (mapContainer.width == 0 || mapContainer.height == 0) {
                    RxErrorHandler.reportError(MapContainerLayoutException)
                    return@post
                }

                if (checkmarkCount > 0) {
                    addRouteCheckmarks(kmlLayer, context, googleMap)
                }

                // This overload takes the view size in pixels, which is why zero sizes are
                // rejected above.
                val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                    bounds,
                    mapContainer.width,
                    mapContainer.height,
                    padding
                )

                googleMap.moveCamera(cameraUpdate)
            }
        }
    }
}

/**
 * Tries the box centre first, then for each step a point to the north, east, south and west in
 * that order. Containment uses geodesic edges.
 */
fun findPointInsidePolygon(polygonBounds: LatLngBounds, points: List<LatLng>): LatLng {
    val center = polygonBounds.center
    if (PolyUtil.containsLocation(center, points, true)) {
        return center
    }

    lateinit var point: LatLng

    // This is the north-west corner, so distanceVertical is the north-south extent of the box and
    // distanceHorizontal its east-west extent.
    val nw = LatLng(polygonBounds.northeast.latitude, polygonBounds.southwest.longitude)
    val distanceVertical = SphericalUtil.computeDistanceBetween(
        nw,
        polygonBounds.southwest
    )

    val distanceHorizontal = SphericalUtil.computeDistanceBetween(
        nw, polygonBounds.northeast
    )


    // Steps outwards from the centre in all four directions; the last tried point is the fallback
    for (i in 1..iterations) {
        // With a north-south extent of 2000 m, step i tries 200·i m north, reaching 2000 m at step
        // 10, which is twice the distance from the centre to the box edge.
        point = SphericalUtil.computeOffset(
            center,
            distanceVertical / iterations * i,
            0.0
        )
        if (PolyUtil.containsLocation(point, points, true)) {
            return point
        }

        point = SphericalUtil.computeOffset(
            center,
            distanceHorizontal / iterations * i,
            90.0
        )
        if (PolyUtil.containsLocation(point, points, true)) {
            return point
        }

        point = SphericalUtil.computeOffset(
            center,
            distanceVertical / iterations * i,
            180.0
        )
        if (PolyUtil.containsLocation(point, points, true)) {
            return point
        }

        point = SphericalUtil.computeOffset(
            center,
            distanceHorizontal / iterations * i,
            270.0
        )
        if (PolyUtil.containsLocation(point, points, true)) {
            return point
        }
    }

    // When no candidate lies inside, this is the westward point at the full east-west extent,
    // which may lie outside the polygon.
    return point
}

/**
 * Steps per direction, giving up to 40 candidates after the centre.
 */
private const val iterations = 10
}
