/*
 * Holds a ticket's price and how many of it the cart has, in total and at full price. The
 * secondary constructor counts both from a CartState.
 */
package com.fentarix.buses.tickets.purchase.base

import app.cart2.CartState
import java.math.BigDecimal

data class PricePickerInfo(
    val ticketId: Int,
    val price: BigDecimal,
    val totalQuantity: Int,
    val nonDiscountedQuantity: Int
) {
    constructor(ticketId: Int, price: BigDecimal, cartState: CartState) : this(
        ticketId,
        price,
        cartState.countTicketItems(ticketId),
        cartState.countFullPriceTicketItems(ticketId)
    )
}
