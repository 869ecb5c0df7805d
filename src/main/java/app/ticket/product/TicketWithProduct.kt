/*
 * One ticket joined with its product's labels, price and color; TicketWithProductMapper builds it
 * from a database row and leaves the text fields nullable.
 */
package app.ticket.product

import com.fentarix.domain.wallet.detail.TicketColor

data class TicketWithProduct(
    val ticketId: Int,
    val productId: Int,
    val groupingId: Int,
    val ticketPrice:Double,

    val ticketColor:TicketColor,

    val passengerLabel:String?,
    val productLabel:String?,
    val description:String?,
    val whenCanITravel:String?
)
