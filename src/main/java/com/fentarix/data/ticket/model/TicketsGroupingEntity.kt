/*
 * Holds one grouping record as read from JSON: required ids and position, optional text fields,
 * and an optional nested TicketsCategoryEntity.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketsGroupingEntity(
  @Json(name = "groupingId")
  val groupingId: Long,

  @Json(name = "categoryId")
  val categoryId: Long,

  // nullable
  @Json(name = "label")
  val label: String?,

  // nullable
  @Json(name = "description")
  val description: String?,

  // nullable
  @Json(name = "areaMap")
  val areaMap: String?,

  // nullable
  @Json(name = "areaDescription")
  val areaDescription: String?,

  // nullable
  @Json(name = "icon")
  val icon: String?,

  @Json(name = "position")
  val position: Long,

  @Json(name = "ticketsCategory")
  val ticketsCategory: TicketsCategoryEntity?
)
