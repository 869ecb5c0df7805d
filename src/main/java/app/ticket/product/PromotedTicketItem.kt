/*
 * Display-ready view of one promoted ticket, joining its grouping, product, passenger type, price
 * and color.
 */
package app.ticket.product

import com.fentarix.domain.wallet.detail.TicketColor
import java.math.BigDecimal

data class PromotedTicketItem(
    val ticketId: Int,
    val productId: Int,
    val groupingId: Int,

    val groupingLabel: String,
    val productLabel: String,
    val passengerTypeId: Int,
    val passengerTypeLabel: String,
    val passengerTypeDescription: String?,

    val price: BigDecimal,

    val groupingIconPath: String?,

    val ticketColor: TicketColor,

    val groupPosition: Int,
    val ticketPosition: Int,

    val passengerTypePosition: Int,
    val ticketText: String?
) {
    /**
     * Declared in the body, so it is left out of equals and toString; group 2 with passenger type
     * 5 gives 2005, so group order wins only while passengerTypePosition stays below 1000.
     */
    val sortKey = (groupPosition * 1000) + passengerTypePosition
}
