/*
 * Holds one passenger type from an ordered-tickets JSON payload, with an optional position.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderedTicketsPassengerTypeEntity(

    val passengerTypeId: Int,
    val label: String,
    val description: String,
    val position: Int?
)
