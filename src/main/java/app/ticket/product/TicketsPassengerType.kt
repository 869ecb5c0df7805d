/*
 * Domain passenger type; TicketsPassengerTypeMapper replaces a null position with 0.
 */
package app.ticket.product

data class TicketsPassengerType(
    val passengerTypeId: Int,
    val label: String?,
    val description: String?,
    val isPrimary:Boolean,
    val position:Int?
)
