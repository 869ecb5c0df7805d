/*
 * Flat immutable row that pairs a ticket with its product, grouping and passenger type, and
 * carries a BigDecimal price and a display colour.
 */
package app.ticket.product

import com.fentarix.domain.wallet.detail.TicketColor
import java.math.BigDecimal

data class TicketsProductItem(
    val ticketId: Int,
    val productId: Int,
    val groupingId: Int,
    val productLabel: String,
    val passengerTypeId: Int,
    val passengerTypeLabel: String,
    val passengerTypeDescription: String?,
    val passengerTypePosition: Int,
    val price: BigDecimal,
    val groupingIconPath: String?,
    val ticketColor: TicketColor,
    val position: Int,
)
