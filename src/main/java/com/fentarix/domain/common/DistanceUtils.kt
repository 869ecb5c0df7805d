package com.fentarix.domain.common

/**
 * Calculates the distance to the given other [LatLng] in meters.
 */
fun LatLng.distanceBetweenInMeters(other: LatLng) = distanceBetweenInMiles(other) * 1609

/**
 * Calculates the distance to the given other [LatLng] in miles.
 *
 * Uses the haversine formula.
 */
fun distanceInMeters(from: LatLng, to: LatLng) = from.distanceBetweenInMeters(to)

fun distanceInMiles(from: LatLng, to: LatLng) = from.distanceBetweenInMiles(to)

fun LatLng.distanceBetweenInMiles(other: LatLng): Double {
    val lat1 = latitude
    val lon1 = longitude

    val lat2 = other.latitude
    val lon2 = other.longitude

    val dLat = Math.toRadians(lat2 - lat1)
    val dLon = Math.toRadians(lon2 - lon1)

    val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
        Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
        Math.sin(dLon / 2) * Math.sin(dLon / 2)
    // c is the central angle between the two points, in radians.
    val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))

    // Mean Earth radius in miles. For example, 1 degree of latitude is 0.01745 rad × 3958.75 ≈
    // 69.1 miles.
    val averageRadiusOfEarth = 3958.75

    return c * averageRadiusOfEarth
}
