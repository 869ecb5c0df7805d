/*
 * Holds a ticket validity: an id, a label and a dayRollover text.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderedTicketsValidityEntity(

    val validityId: Int,
    val label: String,
    val dayRollover: String
)
