/*
 * A validity period keyed by validityId, with optional recurring days and start and end dates and
 * times.
 */
package com.fentarix.data.ticket

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PersistableTicketsValidityPeriod(
    val validityId: Int,
    val recurringDays: String?,
    val dateFrom: String?,
    val timeFrom: String?,
    val dateTo: String?,
    val timeTo: String?
)
