/*
 * Holds one ordered ticket product. The variant and validity are required, while counts, labels,
 * position and validity periods may be absent.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderedTicketsProductEntity(

    val productId: Int,
    val label: String?,
    val description: String?,
    val quantity: Int?,
    val subscription: Boolean,
    val whenCanITravel: String,
    val passengerCount: Int?,
    val position: Int?,
    val ticketsVariant: OrderedTicketsVariantEntity,
    val ticketsValidity: OrderedTicketsValidityEntity,
    val ticketsValidityPeriods: List<OrderedTicketsValidityPeriodEntity>?
)
