/*
 * Carries an address through a Parcel. writeToParcel writes the fields in declaration order, and
 * the private constructor, reached through CREATOR, reads them back in exactly that order. Any
 * field that is added or moved must therefore change in both places together. Each nullable number
 * is written as a flag int, followed by the value only when the flag is 1.
 */
package com.fentarix.buses.journeyplanner.chooselocation

import android.os.Parcel
import android.os.Parcelable
import com.fentarix.buses.common.util.ParcelableLatLng

data class ParcelableAddress(
  val name: String,
  val description: String,
  val placeId: String?,
  val location: ParcelableLatLng,
  val addedAsFavoriteTs: Long?,
  val addedAsRecentSearchTs: Long?,
  val myPlacesType: String?,
  val myPlacesIndex: Int?
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ParcelableAddress> = object : Parcelable.Creator<ParcelableAddress> {
      override fun createFromParcel(source: Parcel): ParcelableAddress = ParcelableAddress(source)
      override fun newArray(size: Int): Array<ParcelableAddress?> = arrayOfNulls(size)
    }
  }

  private constructor(source: Parcel) : this(
    source.readString(),
    source.readString(),
    source.readString(),
    ParcelableLatLng(source.readDouble(), source.readDouble()),
    if (source.readInt() != 0) source.readLong() else null,
    if (source.readInt() != 0) source.readLong() else null,
    source.readString(),
    if (source.readInt() != 0) source.readInt() else null
  )

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeString(description)
    parcel.writeString(placeId)
    location.writeToParcel(parcel, 0)

    // For example, a null addedAsFavoriteTs writes only a 0, and the reader then skips readLong
    // and yields null.
    if (addedAsFavoriteTs != null) {
      parcel.writeInt(1)
      parcel.writeLong(addedAsFavoriteTs)
    } else {
      parcel.writeInt(0)
    }

    if (addedAsRecentSearchTs != null) {
      parcel.writeInt(1)
      parcel.writeLong(addedAsRecentSearchTs)
    } else {
      parcel.writeInt(0)
    }

    parcel.writeString(myPlacesType)

    if (myPlacesIndex != null) {
      parcel.writeInt(1)
      parcel.writeInt(myPlacesIndex)
    } else {
      parcel.writeInt(0)
    }

  }


}
