/*
 * Initializes the Places client with the API key read from the app manifest's meta-data, and
 * reports whether the GPS or network location provider is switched on.
 */
package com.fentarix.buses.common.extension

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import com.google.android.libraries.places.api.Places

fun Context.initializePlacesApi() {
    val ai = this.packageManager
        .getApplicationInfo(this.packageName, PackageManager.GET_META_DATA)
    // If the manifest has no entry under this name, the elvis gives an empty string instead of
    // passing null on.
    val apiKey = ai.metaData.getString("com.google.android.geo.API_KEY") ?: ""
    Places.initialize(this, apiKey)
}

fun Context.isGpsOrNetworkLocationEnabled(): Boolean {
    val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Returns true as soon as either provider is enabled; the network provider is only checked
    // when GPS is off.
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}
