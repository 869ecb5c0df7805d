/*
 * Carries a chosen place between Android components through hand-written Parcelable code: a name,
 * an optional description, place and stop ids, coordinates, a favourite timestamp and a
 * current-location flag. It also turns its coordinates into the domain LatLng. writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.fentarix.buses.journeyplanner.selectroute

import android.os.Parcel
import android.os.Parcelable
import com.fentarix.domain.common.LatLng

data class NewLocationParameter(
    val name: String,
    val description: String?,
    val placeId: String?,
    val stopId: String?,
    val latitude: Double,
    val longitude: Double,
    val addedAsFavoriteTs: Long?,
    val isUsersCurrentLocation: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(placeId)
        parcel.writeString(stopId)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        // The nullable timestamp is preceded by a 1 or 0 presence flag, and createFromParcel reads
        // that flag to decide whether a long follows.
        if (addedAsFavoriteTs != null) {
            parcel.writeInt(1)
            parcel.writeLong(addedAsFavoriteTs)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isUsersCurrentLocation) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getLatLng() = LatLng(latitude, longitude)

    companion object CREATOR : Parcelable.Creator<NewLocationParameter> {
        override fun createFromParcel(parcel: Parcel): NewLocationParameter {
            // Fields are read in write order. name is forced non-null because it is always written
            // from a non-null String.
            return NewLocationParameter(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NewLocationParameter?> {
            return arrayOfNulls(size)
        }
    }
}
