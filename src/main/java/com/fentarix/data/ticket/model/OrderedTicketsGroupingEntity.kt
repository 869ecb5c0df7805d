/*
 * Ticket grouping nested under a category, carrying its catalogues; only label and areaMap may be
 * null, and the JSON adapter enforces this.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderedTicketsGroupingEntity(
  val groupingId: Int,
  val categoryId: Int,
  val label: String?,
  val description: String,
  val areaMap: String?,
  val areaDescription: String,
  val icon: String,
  val position: Int,
  val ticketsCatalogues: List<OrderedTicketsCatalogueEntity>
)
