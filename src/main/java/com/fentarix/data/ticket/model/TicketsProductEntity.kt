/*
 * Describes one ticket product as Moshi reads it from and writes it to JSON. Each property is
 * bound to the JSON key of the same name. Only productId and subscription are non-null.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The adapter rejects an object that lacks productId or subscription.
 */
@JsonClass(generateAdapter = true)
data class TicketsProductEntity(
    @Json(name = "productId") val productId: Long,
    @Json(name = "label") val label: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "quantity") val quantity: Long?,
    @Json(name = "subscription") val subscription: Boolean,
    @Json(name = "duration") val duration: Long?,
    @Json(name = "durationType") val durationType: String?,
    @Json(name = "whenCanITravel") val whenCanITravel: String?,
    @Json(name = "ticketsVariant") val ticketsVariant: TicketsVariantEntity?,
    @Json(name = "ticketsValidity") val ticketsValidity: TicketsValidityEntity?,
    @Json(name = "ticketsValidityPeriods") val ticketsValidityPeriods: List<TicketsValidityPeriodEntity>?,
)
