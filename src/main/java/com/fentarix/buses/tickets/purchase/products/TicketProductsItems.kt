/*
 * Models the rows of the ticket product list as a sealed family of Equatable items, so the list
 * adapter can tell whether two rows are the same item and whether its content changed. Passenger
 * type and section title rows are data classes compared by full equality. Ticket rows are built
 * from a TicketsProductItem together with the cart state, gather the passenger type fields into
 * one PassengerType, and sort by a private position copied from the product.
 */
package com.fentarix.buses.tickets.purchase.products

import app.cart2.CartState
import app.ticket.product.TicketsProductItem
import com.fentarix.buses.common.base.Equatable
import com.fentarix.buses.tickets.purchase.base.PricePickerInfo
import com.fentarix.domain.wallet.detail.PassengerType
import com.fentarix.domain.wallet.detail.TicketColor

sealed class TicketProductsItems : Equatable {

    /**
     * Because hasMultipleChoices is part of data class equality, a change to that flag alone marks
     * the row as changed.
     */
    data class PassengerTypesItem(
            val passengerType: PassengerType,
            val hasMultipleChoices: Boolean
    ) : TicketProductsItems() {

        override fun hasSameContent(other: Equatable) = this == other
    }

    data class SectionTitleItem(
            val title: String
    ) : TicketProductsItems() {

        override fun hasSameContent(other: Equatable) = this == other
    }

    data class TicketItem (
            val ticketId: Int,
            val productId: Int,
            val groupingId: Int,
            val productLabel: String,
            val passengerType: PassengerType,
            val ticketColor: TicketColor,
            val pricePickerInfo: PricePickerInfo,
            private val position: Int
    ): TicketProductsItems(), Comparable<TicketItem> {

        /**
         * Copies the product fields one by one and pairs the ticket's id and price with the
         * current cart in a PricePickerInfo.
         */
        constructor(ticket: TicketsProductItem, cart: CartState) : this(
                ticket.ticketId,
                ticket.productId,
                ticket.groupingId,
                ticket.productLabel,
                PassengerType(
                        ticket.passengerTypeId,
                        ticket.passengerTypeLabel,
                        ticket.passengerTypeDescription,
                        ticket.passengerTypePosition),
                ticket.ticketColor,
                PricePickerInfo(ticket.ticketId, ticket.price, cart),
                ticket.position
        )

        /**
         * Sorting uses position only: positions 2 and 5 give a negative result, so 2 comes first,
         * and equal positions compare as 0 even when the ticketIds differ.
         */
        override fun compareTo(other: TicketItem) = compareValues(position, other.position)

        /**
         * Any two ticket items with the same ticketId count as the same item, whatever
         * their other fields hold.
         */
        override fun hasSameContent(other: Equatable): Boolean = other == this

        /**
         * A row of another subtype never matches, even if its other fields are equal.
         */
        override fun isSameItem(other: Equatable): Boolean = other is TicketItem && other.ticketId == ticketId
    }
}
