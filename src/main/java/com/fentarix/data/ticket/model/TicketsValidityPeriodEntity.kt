/*
 * Holds one validity period record as read from JSON, where only id and validityId are required
 * and the opco, recurring days, date and time bounds and timestamps stay as raw nullable values
 * without parsing.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketsValidityPeriodEntity(
    @Json(name = "id")
    val id : Long,
    @Json(name = "opcoId")
    val opcoId : Long?,
    @Json(name = "validityId")
    val validityId : Int,
    @Json(name = "recurringDays")
    val recurringDays : String?,
    @Json(name = "dateFrom")
    val dateFrom : String?,
    @Json(name = "timeFrom")
    val timeFrom : String?,
    @Json(name = "dateTo")
    val dateTo : String?,
    @Json(name = "timeTo")
    val timeTo : String?,
    @Json(name = "createdAt")
    val createdAt : String?,
    @Json(name = "updatedAt")
    val updatedAt : String?
)
