/*
 * Holds one passenger type read from JSON: a required id and primary flag plus optional label and
 * description.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketsPassengerTypeEntity(
  @Json(name = "passengerTypeId")
  val passengerTypeId: Long,

  // nullable
  @Json(name = "label")
  val label: String?,

  // nullable
  @Json(name = "description")
  val description: String?,

  @Json(name = "isPrimary")
  val isPrimary: Boolean
)
