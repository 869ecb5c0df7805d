/*
 * Converts coordinates both ways between ParcelableLatLng and domain LatLng, copying latitude and
 * longitude.
 */
package com.fentarix.buses.common.util

import com.fentarix.domain.common.LatLng

fun ParcelableLatLng.toDomainLatLng() = LatLng(latitude, longitude)
fun LatLng.toParcelableLatLng() = ParcelableLatLng(latitude, longitude)
