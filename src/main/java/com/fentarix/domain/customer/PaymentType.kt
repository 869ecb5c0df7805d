/*
 * Lists the payment methods and makes them Parcelable by writing only the entry's name and
 * resolving it back with enumValueOf.
 */
package com.fentarix.domain.customer

import android.os.Parcel
import android.os.Parcelable

enum class PaymentType(
): Parcelable {
    TYPE_CREDIT_CARD ,
    TYPE_PAYPAL ,
    TYPE_VISA_CHECKOUT,
    TYPE_GOOGLE_PAY;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class PaymentTypeCreator : Parcelable.Creator<PaymentType> {
        override fun createFromParcel(parcel: Parcel): PaymentType {
            val paymentType = parcel.readString()
            // A null string fails the !! check, and an unknown name makes enumValueOf throw, so
            // both ends must share these entry names.
            return enumValueOf(paymentType!!)
        }

        override fun newArray(size: Int): Array<PaymentType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentType> = PaymentTypeCreator()
    }
}
