/*
 * Carries the arguments for opening a journey preview across a Parcel. These are the journey id,
 * optional origin and destination names, an optional departure time and the current direction
 * step, which defaults to 0.
 */
package com.fentarix.buses.travel.preview

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDateTime

data class JourneyPreviewParameter(
    val journeyId: Int,
    val originName: String?,
    val destinationName: String?,
    val departureDateTime: LocalDateTime?,
    val currentDirectionStep: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JourneyPreviewParameter> =
            object : Parcelable.Creator<JourneyPreviewParameter> {
                // Fields are read in exactly the order writeToParcel writes them. Changing the
                // order on one side only would mix up the values.
                override fun createFromParcel(source: Parcel): JourneyPreviewParameter = JourneyPreviewParameter(
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readSerializable() as LocalDateTime?,
                    source.readInt()
                )
                override fun newArray(size: Int): Array<JourneyPreviewParameter?> = arrayOfNulls(size)
            }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(journeyId)
        parcel.writeString(originName)
        parcel.writeString(destinationName)
        // LocalDateTime travels as a Serializable. createFromParcel casts it back to a nullable
        // type, so a null departure time stays null.
        parcel.writeSerializable(departureDateTime)
        parcel.writeInt(currentDirectionStep)
    }

    override fun describeContents(): Int = 0
}
