/*
 * Holds one ticket as Moshi reads and writes it, each property bound to the JSON name of the same
 * spelling. The ids, price, expiry and purchasable are non-null and must be present. The text
 * fields and the three nested entities may be null or absent.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketEntity(
    @Json(name = "id") val id: Int,
    @Json(name = "passengerTypeId") val passengerTypeId: Int,
    @Json(name = "groupingId") val groupingId: Int,
    @Json(name = "productId") val productId: Int,
    @Json(name = "skuRef") val skuRef: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "label") val label: String?,
    @Json(name = "price") val price: Double,
    @Json(name = "availableFrom") val availableFrom: String?,
    @Json(name = "availableTo") val availableTo: String?,
    @Json(name = "expiry") val expiry: Long,
    @Json(name = "purchasable") val purchasable: Boolean,
    @Json(name = "ticketsProduct") val ticketsProduct: TicketsProductEntity?,
    @Json(name = "ticketsPassengerType") val ticketsPassengerType: TicketsPassengerTypeEntity?,
    @Json(name = "ticketsGrouping") val ticketsGrouping: TicketsGroupingEntity?
)
