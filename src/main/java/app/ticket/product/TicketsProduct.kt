/*
 * Immutable record of a ticket product with its optional variant, validity and a list of validity
 * periods.
 */
package app.ticket.product

/**
 * Generated equality compares all fields, nested records included.
 */
data class TicketsProduct(
    val productId: Int,
    val label: String?,
    val description: String?,
    val quantity: Int?,
    val subscription: Boolean,
    val duration: Int?,
    val durationType: String?,
    val whenCanITravel: String?,
    val passengerCount: Int?,
    val position: Int,
    val ticketsVariant: TicketsVariant?,
    val ticketsValidity: TicketsValidity?,
    val ticketsValidityPeriods: List<TicketsValidityPeriod>,
)
