/*
 * Holds one ticket category with its ids, position, texts, optional map and icon strings, and
 * groupings; @JsonClass requests its Moshi adapter.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OrderedTicketsCategoryEntity(
  public val categoryId: Int,
  public val position: Int,
  public val label: String,
  public val description: String,
  public val areaMap: String?,
  public val areaDescription: String?,
  public val icon: String?,
  public val ticketsGroupings: List<OrderedTicketsGroupingEntity>,
)
