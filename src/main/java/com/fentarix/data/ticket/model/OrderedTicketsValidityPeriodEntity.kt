/*
 * Holds a validity period: required validityId and recurringDays, plus optional start and end date
 * and time strings.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OrderedTicketsValidityPeriodEntity(
    public val validityId: Int,
    public val recurringDays: String,
    public val dateFrom: String?,
    public val timeFrom: String?,
    public val dateTo: String?,
    public val timeTo: String?
)
