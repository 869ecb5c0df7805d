/*
 * Bundles an origin and a destination for route selection as a Parcelable, using a nested
 * LocationParameter whose coordinates may be absent. The outer class writes both locations one
 * after the other into the same parcel and reads them back in that order. It can also be built
 * from a RecentJourney.
 */
package com.fentarix.buses.journeyplanner.selectroute

import android.os.Parcel
import android.os.Parcelable
import app.di.factories.network.RecentJourney
import com.fentarix.domain.common.LatLng

data class SelectRouteParameter(
    val originLocationParameter: LocationParameter,
    val destinationLocationParameter: LocationParameter
) : Parcelable {

    /**
     * Both locations take the journey's id, and lat or long is null when the matching location is
     * null.
     */
    constructor(recentJourney: RecentJourney) : this(
        originLocationParameter = LocationParameter(
            name = recentJourney.originName,
            id = recentJourney.id,
            lat = recentJourney.originLocation?.latitude,
            long = recentJourney.originLocation?.longitude
        ),
        destinationLocationParameter = LocationParameter(
            name = recentJourney.destinationName,
            id = recentJourney.id,
            lat = recentJourney.destinationLocation?.latitude,
            long = recentJourney.destinationLocation?.longitude
        )
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        originLocationParameter.writeToParcel(parcel, 0)
        destinationLocationParameter.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectRouteParameter> {
        override fun createFromParcel(parcel: Parcel): SelectRouteParameter {
            // Kotlin evaluates arguments left to right, so the first read yields the origin, which
            // was written first.
            return SelectRouteParameter(
                LocationParameter.CREATOR.createFromParcel(parcel),
                LocationParameter.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SelectRouteParameter?> {
            return arrayOfNulls(size)
        }
    }

    data class LocationParameter(
        val name: String,
        val id: String,
        val lat: Double?,
        val long: Double?,
        val isUsersCurrentLocation: Boolean = false
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(id)
            // Each coordinate has its own 1 or 0 presence flag, so a missing lat or long comes
            // back as null.
            if (lat != null) {
                parcel.writeInt(1)
                parcel.writeDouble(lat)
            } else {
                parcel.writeInt(0)
            }
            if (long != null) {
                parcel.writeInt(1)
                parcel.writeDouble(long)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeInt(if (isUsersCurrentLocation) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Returns null unless both coordinates are set, so lat 51.7 with a null long gives null.
         */
        fun getLatLng() = if (lat == null || long == null) {
            null
        } else {
            LatLng(lat, long)
        }

        companion object CREATOR : Parcelable.Creator<LocationParameter> {
            override fun createFromParcel(parcel: Parcel): LocationParameter {
                // Reads name, id, each flagged coordinate and the current-location flag in write
                // order. name and id are forced non-null because they are written from non-null
                // Strings.
                return LocationParameter(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<LocationParameter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
