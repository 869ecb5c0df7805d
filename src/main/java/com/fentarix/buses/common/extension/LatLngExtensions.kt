/*
 * Helpers over Google Maps LatLng and LatLngBounds, plus conversions from Location and from the
 * domain LatLng. The corner, radius and intersects members all derive from the two corners a
 * bounds stores.
 */
package com.fentarix.buses.common.extension

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.math.abs
import com.fentarix.domain.common.LatLng as DomainLatLng

val LatLngBounds.northwest: LatLng
    get() = LatLng(northeast.latitude, southwest.longitude)

/**
 * The result is half the diagonal in metres, truncated before halving, so a 1001 m diagonal gives
 * 500.5.
 */
val LatLngBounds.radius: Float
    get() = northeast.distanceBetween(southwest) * 0.5f

val LatLngBounds.southeast: LatLng
    get() = LatLng(southwest.latitude, northeast.longitude)

fun LatLngBounds.intersects(other: LatLngBounds): Boolean {
    val tW = northwest.longitude
    val tN = northwest.latitude
    val tE = southeast.longitude
    val tS = southeast.latitude

    val oW = other.northwest.longitude
    val oN = other.northwest.latitude
    val oE = other.southeast.longitude
    val oS = other.southeast.latitude

    // The doubled centre gap is compared with the summed widths, and touching edges count: [0,2]
    // and [2,4] give 4 <= 4, which is true.
    val dx = abs(tW + tE - oW - oE)
    val dy = abs(tN + tS - oN - oS)
    return dx <= tE - tW + oE - oW
            && dy <= tN - tS + oN - oS
}

fun LatLng.distanceBetween(other: LatLng): Int {
    val result = FloatArray(1)
    Location.distanceBetween(latitude, longitude, other.latitude, other.longitude, result)
    return result[0].toInt()
}

fun LatLngBounds.extendByFactor(factor: Double): LatLngBounds {
    // Each side is padded by factor/100 degrees, so a factor of 10 adds 0.1 degrees.
    val d = factor * 0.01
    val sw = LatLng(southwest.latitude - d, southwest.longitude - d)
    val ne = LatLng(northeast.latitude + d, northeast.longitude + d)
    return LatLngBounds.builder().include(sw).include(ne).build()
}


fun Location.toLatLng() = DomainLatLng(latitude, longitude)
fun DomainLatLng.toGmapsLatLng() = LatLng(latitude, longitude)

/**
 * Divides metres by the metres in a mile, so 3218 gives about 1.9996.
 */
val Int.miles: Double
    get() = (this / 1609.344)

fun DomainLatLng.toGoogleLatLng() = toGmapsLatLng()
fun DomainLatLng.toGmsLatLng() = toGmapsLatLng()
fun DomainLatLng.toGoogle() = toGmapsLatLng()
