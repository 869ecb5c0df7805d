/*
 * Carries a gift recipient's names, email and id across a Bundle as a Parcelable; writeToParcel
 * flattens the fields and CREATOR rebuilds the object by reading them back in turn.
 */
package com.fentarix.buses.giftticket

import android.os.Parcel
import android.os.Parcelable

/**
 * Recipient details that can be passed via [android.os.Bundle]
 */
data class ParcelableRecipient(
    val firstName: String,
    val lastName: String,
    val email: String,
    val recipientId: Int
) : Parcelable {

    /**
     * Joins with one space: "Ada" and "Lovelace" give "Ada Lovelace".
     */
    val fullName: String
        get() = "$firstName $lastName"

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel stores values by position, not by name, so this write order must match the read
        // order in createFromParcel.
        parcel.apply {
            writeString(firstName)
            writeString(lastName)
            writeString(email)
            writeInt(recipientId)
        }
    }

    companion object CREATOR : Parcelable.Creator<ParcelableRecipient> {
        override fun createFromParcel(reader: Parcel): ParcelableRecipient {
            return ParcelableRecipient(
                reader.readString(),
                reader.readString(),
                reader.readString(),
                reader.readInt()
            )
        }

        override fun newArray(size: Int): Array<ParcelableRecipient?> {
            return arrayOfNulls(size)
        }
    }
}
