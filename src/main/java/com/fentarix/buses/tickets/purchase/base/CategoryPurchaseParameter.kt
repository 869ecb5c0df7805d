package com.fentarix.buses.tickets.purchase.base

import android.os.Parcel
import android.os.Parcelable

data class CategoryPurchaseParameter(
	val categoryId: Int,
	val categoryLabel: String?,
	val journeyId: Int? = null
) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(categoryId)
		parcel.writeString(categoryLabel)
		// An Int flag marks whether journeyId is present, because a nullable Int can't be written
		// with writeInt alone. For example, 7 is written as 1 then 7, and null is written as 0
		// only. createFromParcel reads the fields in this exact order, so the writes and reads
		// must change together.
		if (journeyId != null) {
			parcel.writeInt(1)
			parcel.writeInt(journeyId)
		} else {
			parcel.writeInt(0)
		}
	}

	companion object CREATOR : Parcelable.Creator<CategoryPurchaseParameter> {
		override fun createFromParcel(parcel: Parcel) =
			CategoryPurchaseParameter(
				parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() else null
			)

		override fun newArray(size: Int): Array<CategoryPurchaseParameter?> = arrayOfNulls(size)
	}
}
