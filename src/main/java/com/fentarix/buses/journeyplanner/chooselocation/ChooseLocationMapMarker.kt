/*
 * A map marker for the choose location screen that can travel in an intent extra. Writing and
 * reading the parcel must use the same field order.
 */
package com.fentarix.buses.journeyplanner.chooselocation

import android.os.Parcel
import android.os.Parcelable
import com.fentarix.buses.common.util.ParcelableLatLng

data class ChooseLocationMapMarker(val latLng: ParcelableLatLng,
                                   val title: String,
                                   val description: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The read side rebuilds this with two readDouble calls, so it must write exactly two
        // doubles in constructor order.
        latLng.writeToParcel(parcel, 0)
        parcel.writeString(title)
        // A null description is written as null and read back as null.
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChooseLocationMapMarker> {
        override fun createFromParcel(parcel: Parcel): ChooseLocationMapMarker {
            // Reads latLng, title and description in write order; title is asserted non-null.
            return ChooseLocationMapMarker(ParcelableLatLng(parcel.readDouble(), parcel.readDouble()), parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<ChooseLocationMapMarker?> {
            return arrayOfNulls(size)
        }
    }

}
