package com.fentarix.buses.journeyplanner.stopdetails

import android.os.Parcel
import android.os.Parcelable

/**
 * @param [journeyRef] reference of the journey whose stops are loaded.
 * @param [destinationName] nullable as the destination may not be known.
 * @param [code] the [RouteStop.stopAtco] of the stop to mark as selected.
 */
data class StopDetailsParameter(
        val journeyRef: String,
        val destinationName: String?,
        val code: String?
) : Parcelable {
    
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StopDetailsParameter> {
            // Values must be read in the same order writeToParcel writes them: journeyRef,
            // destinationName, code.
            override fun createFromParcel(source: Parcel) = StopDetailsParameter(
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
            
            override fun newArray(size: Int): Array<StopDetailsParameter?> = arrayOfNulls(size)
        }
    }
    
    override fun describeContents(): Int = 0
    
    /**
     * apply would return the Parcel; let { Unit } makes the expression body return Unit, as the
     * override requires.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.apply {
        writeString(journeyRef)
        writeString(destinationName)
        writeString(code)
    }.let { Unit }
    
}
