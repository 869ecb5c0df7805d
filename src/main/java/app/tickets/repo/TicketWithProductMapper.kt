package app.tickets.repo

import app.ticket.product.TicketWithProduct
import com.fentarix.data.common.database.EntityMapper
import com.fentarix.data.common.database.SelectByIdWithProduct
import com.fentarix.domain.wallet.detail.TicketColor

/**
 * Copies one joined ticket-and-product row into the domain object.
 */
class TicketWithProductMapper : EntityMapper<TicketWithProduct, SelectByIdWithProduct> {
    override fun toDomain(from: SelectByIdWithProduct): TicketWithProduct {
        // TicketColor's alpha is filled from the ticketColorAngle column, not from a column named
        // for alpha.
        return TicketWithProduct(
            ticketId = from.ticketId,
            productId = from.productId,
            groupingId = from.groupingId,
            ticketPrice = from.ticketPrice,
            ticketColor = TicketColor(rgbValue = from.ticketColor, alpha = from.ticketColorAngle),
            productLabel = from.productLabel,
            passengerLabel = from.passengerLabel,
            description = from.productDescription,
            whenCanITravel = from.whenCanITravel,
        )
    }
}
