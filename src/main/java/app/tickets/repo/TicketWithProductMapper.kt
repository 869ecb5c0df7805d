/*
 * Maps one SelectByIdWithProduct query row into a TicketWithProduct, building the TicketColor
 * value and moving productDescription into description.
 */
package app.tickets.repo

import app.ticket.product.TicketWithProduct
import com.fentarix.data.common.database.EntityMapper
import com.fentarix.data.common.database.SelectByIdWithProduct
import com.fentarix.domain.wallet.detail.TicketColor

class TicketWithProductMapper : EntityMapper<TicketWithProduct, SelectByIdWithProduct> {
    /**
     * Every other field copies across under the same name; the row's ticketColor and
     * ticketColorAngle become the colors and colorAngle of one TicketColor.
     */
    override fun toDomain(from: SelectByIdWithProduct): TicketWithProduct {
        return TicketWithProduct(
            ticketId = from.ticketId,
            productId = from.productId,
            groupingId = from.groupingId,
            ticketPrice = from.ticketPrice,
            ticketColor = TicketColor(colors = from.ticketColor, colorAngle = from.ticketColorAngle),
            productLabel = from.productLabel,
            passengerLabel = from.passengerLabel,
            description = from.productDescription,
            whenCanITravel = from.whenCanITravel,
        )
    }
}
