/*
 * Top-level wrapper holding the list of ticket categories under data.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderedTicketsEntity(
  val data: List<OrderedTicketsCategoryEntity>
)
