/*
 * Latitude and longitude pair, parcelable via the @Parcelize generated implementation.
 */
package com.fentarix.buses.common.util

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ParcelableLatLng(val latitude: Double, val longitude: Double) : Parcelable
