/*
 * Parcelable purchase arguments: a zone id, an optional label, and a journey id that defaults to
 * null.
 */
package com.fentarix.buses.tickets.purchase.base

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductPurchaseParameter(
    val zoneId: Int,
    val zoneLabel: String?,
    val journeyId: Int? = null
) : Parcelable
