/*
 * One validity window, with days, dates and times held as nullable strings.
 */
package app.ticket.product

data class TicketsValidityPeriod(
    val validityId: Int,
    val recurringDays: String?,
    val dateFrom: String?,
    val timeFrom: String?,
    val dateTo: String?,
    val timeTo: String?,
)
