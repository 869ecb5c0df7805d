/*
 * Holds one cart ticket row for CartItemViewHolder: ticket and passenger details, price and
 * promotion data, selection, action mode, restriction state and an info-click callback. It
 * implements Equatable so rows can be compared by identity and by content.
 */
package com.fentarix.buses.cart

import com.fentarix.buses.common.base.Equatable
import com.fentarix.data.cart.model.DiscountType
import com.fentarix.domain.wallet.detail.PassengerType
import com.fentarix.domain.wallet.detail.TicketColor

data class CartTicketItem(
    val dbId: Int,

    val cartItemId: Int,

    val ticketId: Int,

    val ticketName: String,

    val productLabel: String,

    val passengerType: PassengerType,

    val price: Double?,

    val promoPrice: Double?,

    val promoCode: String?,

    val promoDescription: String?,

    val promoTotal: Double?,

    val promotionType: DiscountType?,

    val ticketColor: TicketColor,

    val selected: Boolean,

    val actionModeEnabled: Boolean,

    val restricted: Boolean,

    val restrictedMessage: String?,

    val onTicketInfoClick: () -> Unit,

    val cartRemovalIdentifier: CartTicketRemovalIdentifier
) : Equatable {
    /**
     * Content comparison is left to Equatable's default implementation.
     */
    override fun hasSameContent(other: Equatable) = super.hasSameContent(other)
    /**
     * Row identity needs dbId, cartItemId and ticketId to all match. Price, selection and the
     * other fields don't affect it.
     */
    override fun isSameItem(other: Equatable) = other is CartTicketItem && dbId == other.dbId
            && cartItemId == other.cartItemId
            && ticketId == other.ticketId
}
