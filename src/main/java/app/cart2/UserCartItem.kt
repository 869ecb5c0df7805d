/*
 * Turns one joined database row (SelectAllWithTicket) into a cart entry: the secondary constructor
 * copies the row's ids, builds the nested ticket, optional promotion and color objects from its
 * columns, and substitutes defaults where columns are null.
 */
package app.cart2

import com.fentarix.data.common.database.SelectAllWithTicket
import com.fentarix.domain.wallet.detail.TicketColor

data class UserCartItem(
    val dbId: Int,
    val cartItemId: Int,
    val ticketId: Int,
    val ticket: CartItemTicket?,
    val promotion: PromotionDetails?,
    val ticketColor: TicketColor,
    val restricted: Boolean,
    val restrictedMessage: String?
) {
    /**
     * Always builds a ticket from the row's ticket columns, so entries made here never carry a
     * null ticket; restricted becomes false and the color list empty when those columns are null.
     */
    constructor(selectAllCompleted: SelectAllWithTicket) : this(
        selectAllCompleted.dbId,
        selectAllCompleted.cartItemId,
        selectAllCompleted.ticketId,
        CartItemTicket(
            selectAllCompleted.ticketId,
            selectAllCompleted.passengerTypeId,
            selectAllCompleted.groupingId,
            selectAllCompleted.productId,
            selectAllCompleted.ticketName,
            selectAllCompleted.ticketLabel,
            selectAllCompleted.price,
            selectAllCompleted.availableFrom,
            selectAllCompleted.availableTo,
            selectAllCompleted.purchasable
        ),
        if (selectAllCompleted.code != null && selectAllCompleted.isApplied) {
            PromotionDetails(
                selectAllCompleted.code ?: "",
                selectAllCompleted.description,
                selectAllCompleted.discountType,
                selectAllCompleted.discountedPrice,
                selectAllCompleted.discountedTotal,
                selectAllCompleted.error,
                null
            )
        } else {
            // A row with no code, or with a code not marked applied, yields no promotion at all.
            null
        },
        TicketColor(
            selectAllCompleted.colors ?: emptyList(),
            selectAllCompleted.colorAngle
        ),
        selectAllCompleted.restricted ?: false,
        selectAllCompleted.restrictedMessage
    )
}
