package com.fentarix.buses.common.extension

import b.g.c.a.f.c_2
import b.g.c.a.f.k.b_2
import b.g.c.a.f.k.f_2
import b.g.c.a.f.k.g_2
import b.g.c.a.f.k.h_2
import b.g.c.a.f.k.k_2
import b.g.c.a.f.k.l
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Returns null only when b() holds zero elements.
 */
fun f_2.getBounds(): LatLngBounds? {
    if (b()?.count() == 0) {
        return null
    }
    val boundsBuilder = LatLngBounds.Builder()
    // Collects points from every feature, including nested features.
    b()?.let {b-> includeFeatures(boundsBuilder, b) }
    return boundsBuilder.build()
}

/**
 * Geometry types not listed here add no points.
 */
private fun includeGeometry(bounds: LatLngBounds.Builder, geometry: c_2<Any>) {
    when (geometry) {
        is l -> {
            val iterator = geometry.c().iterator()
            while (iterator.hasNext()) {
                val coord = iterator.next()
                bounds.include(coord)
            }
        }
        is g_2 -> {
            val iterator = geometry.d().iterator()
            while (iterator.hasNext()) {
                val coord = iterator.next()
                bounds.include(coord)
            }
        }
        is h_2 -> {
            // Each member of an h_2 is walked by recursing into this function, so nesting of any
            // depth is included.
            val iterator = geometry.d().iterator()
            while (iterator.hasNext()) {
                val geom = iterator.next()
                includeGeometry(bounds, geom)
            }
        }
        is k_2 -> {
            val coord = geometry.d()
            bounds.include(coord)
        }
    }
}

private fun includeFeatures(bounds: LatLngBounds.Builder, features: Iterable<b_2>) {
    val iterator = features.iterator()
    while (iterator.hasNext()) {
        val feature = iterator.next()
        // Nested features are walked before this feature's own geometries.
        feature.a()?.let { includeFeatures(bounds, it) }
        feature.c()?.let {
            val geometries = it.iterator()
            while (geometries.hasNext()) {
                val geometry = geometries.next().a()
                includeGeometry(bounds, geometry)
            }
        }
    }
}
