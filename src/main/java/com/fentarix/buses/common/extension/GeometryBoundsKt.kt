/*
 * Computes the LatLngBounds that cover every coordinate in a KML layer. getBounds feeds one shared
 * LatLngBounds.Builder through includeFeatures and includeGeometry. includeFeatures recurses into
 * nested containers, and includeGeometry adds polygon outer rings, line strings and points and
 * recurses into multi-geometries. A layer that adds no point yields null.
 */
package com.fentarix.buses.common.extension

import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.data.Geometry
import com.google.maps.android.data.kml.KmlContainer
import com.google.maps.android.data.kml.KmlLayer
import com.google.maps.android.data.kml.KmlLineString
import com.google.maps.android.data.kml.KmlMultiGeometry
import com.google.maps.android.data.kml.KmlPoint
import com.google.maps.android.data.kml.KmlPolygon

/**
 * Returns null when the layer holds no points.
 */
fun KmlLayer.getBounds(): LatLngBounds? {
    // The early return needs both collections to be non-null and empty. If either is null, count()
    // gives null and the comparison is false, so the builder path runs.
    if (containers?.count() == 0 && placemarks?.count() == 0) {
        return null
    }
    val boundsBuilder = LatLngBounds.Builder()
    containers?.let {b-> includeFeatures(boundsBuilder, b) }
    placemarks?.forEach { includeGeometry(boundsBuilder, it.geometry) }
    // build() throws IllegalStateException when nothing was included, for example when the
    // containers hold no placemarks, and that case also returns null.
    return try {
        boundsBuilder.build()
    } catch (e: IllegalStateException) {
        null
    }
}

/**
 * Geometry types that no branch matches add nothing.
 */
private fun includeGeometry(bounds: LatLngBounds.Builder, geometry: Geometry<*>) {
    when (geometry) {
        is KmlPolygon -> {
            // Only the outer ring is read. Inner boundaries are not walked.
            val iterator = geometry.outerBoundaryCoordinates.iterator()
            while (iterator.hasNext()) {
                val coord = iterator.next()
                bounds.include(coord)
            }
        }
        is KmlLineString -> {
            val iterator = geometry.geometryObject.iterator()
            while (iterator.hasNext()) {
                val coord = iterator.next()
                bounds.include(coord)
            }
        }
        is KmlMultiGeometry -> {
            // Each member of a KmlMultiGeometry is walked by recursing into this function, so nesting of any
            // depth is included.
            val iterator = geometry.geometryObject.iterator()
            while (iterator.hasNext()) {
                val geom = iterator.next()
                includeGeometry(bounds, geom)
            }
        }
        is KmlPoint -> {
            val coord = geometry.geometryObject
            bounds.include(coord)
        }
    }
}

private fun includeFeatures(bounds: LatLngBounds.Builder, features: Iterable<KmlContainer>) {
    val iterator = features.iterator()
    while (iterator.hasNext()) {
        val feature = iterator.next()
        // Nested containers are walked before this container's own placemarks, and the order does
        // not change the bounds.
        feature.containers?.let { includeFeatures(bounds, it) }
        feature.placemarks?.let {
            val geometries = it.iterator()
            while (geometries.hasNext()) {
                val geometry = geometries.next().geometry
                includeGeometry(bounds, geometry)
            }
        }
    }
}

/** The bounds of every point in the layer, or null for an empty layer. */
val KmlLayer.kmlBounds: LatLngBounds?
    get() = getBounds()
