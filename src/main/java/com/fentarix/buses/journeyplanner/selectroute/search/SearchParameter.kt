/*
 * Carries the inputs of a search between screens through a Parcel. writeToParcel writes the fields
 * in a fixed order, with an int flag before each nullable non-string field. SearchParameterCreator
 * reads them back in the same order, so both sides must change together.
 */
package com.fentarix.buses.journeyplanner.selectroute.search

import android.os.Parcel
import android.os.Parcelable
import com.fentarix.buses.common.util.ParcelableLatLng

/**
 * Params which are used to process search
 */
data class SearchParameter(
    val query: String,
    val journeySearchType: RoutePoint? = null,
    val journeyOtherName: String? = null,
    val journeyOtherLocation: ParcelableLatLng? = null,
    val myPlacesName: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(input: Parcel, flag: Int) = with(input) {
        writeString(query)
        // The flag tells the reader whether an enum name follows. The enum is stored by its name
        // and restored with valueOf.
        if (journeySearchType != null) {
            writeInt(1)
            writeString(journeySearchType.name)
        } else {
            writeInt(0)
        }
        writeString(journeyOtherName)
        if (journeyOtherLocation != null) {
            writeInt(1)
            // The creator reads this back as two doubles, so the layout written here must match
            // that.
            journeyOtherLocation.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        writeString(myPlacesName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchParameter> = SearchParameterCreator()
    }

    class SearchParameterCreator : Parcelable.Creator<SearchParameter> {
        override fun createFromParcel(source: Parcel): SearchParameter {
            // Arguments are evaluated top to bottom, matching the write order. For example, a flag
            // of 0 means no RoutePoint name is read.
            return SearchParameter(
                query = source.readString(),
                journeySearchType = if (source.readInt() != 0) RoutePoint.valueOf(source.readString()) else null,
                journeyOtherName = source.readString(),
                journeyOtherLocation = if (source.readInt() != 0) ParcelableLatLng(source.readDouble(), source.readDouble()) else null,
                myPlacesName = source.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchParameter?> {
            return arrayOfNulls(size)
        }
    }
}
