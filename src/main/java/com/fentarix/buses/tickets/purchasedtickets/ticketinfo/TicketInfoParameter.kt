/*
 * Carries a wallet item id, zone id and zone label between screens as a Parcelable. writeToParcel
 * and createFromParcel must use the same order, two ints and then the string, or the values land
 * in the wrong fields.
 */
package com.fentarix.buses.tickets.purchasedtickets.ticketinfo

import android.os.Parcel
import android.os.Parcelable

data class TicketInfoParameter(
    /** ID of the wallet item. */
    val walletItemId: Int,
    val zoneId: Int,
    val zoneLabel: String
) : Parcelable {

    /**
     * newArray returns an array of nulls of the requested size, for the platform to fill.
     */
    companion object CREATOR : Parcelable.Creator<TicketInfoParameter> {
        override fun createFromParcel(parcel: Parcel): TicketInfoParameter {
            return TicketInfoParameter(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<TicketInfoParameter?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(walletItemId)
        parcel.writeInt(zoneId)
        parcel.writeString(zoneLabel)
    }
}
