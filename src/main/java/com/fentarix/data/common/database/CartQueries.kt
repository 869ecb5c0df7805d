/*
 * Declares cart storage over cart items tied to tickets, where each item may carry a discount
 * type, promo code data and an applied flag. Reads return SQLDelight Query objects for all items,
 * items without a given discount type, per-ticket counts, summaries and discounts. Writes insert
 * items and delete them by id, type or ticket, delete expired ones, or clear everything.
 */
package com.fentarix.data.common.database

import com.fentarix.data.cart.model.DiscountType
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface CartQueries : Transacter {

    fun deleteCartItemsByType(discountType: DiscountType?)

    fun insertCartItem(
        cartItemId: Int,
        ticketId: Int,
        promoCodeDescription: String?,
        discountType: DiscountType?,
        promoCode: String?,
        discountedPrice: Double?,
        discountedTotal: Double?,
        promoCodeError: String?,
        isApplied: Boolean
    )

    fun selectCartItemsWithoutType(discountType: DiscountType?): Query<SelectAllWithoutDiscountType>

    fun selectCartItems(): Query<MinimalCartItem>

    fun clear()

    /**
     * The Query yields a single Long, the count of items for the given ticket.
     */
    fun selectCartCount(ticketId: Int): Query<Long>

    fun deleteLatestCartItemOfTicket(cartItemId: Int)

    fun deleteExpiredCartItems()

    fun deleteCartItemByDbId(cartItemId: Int)

    fun selectCartSummaries(): Query<SelectAllWithTicket>

    fun selectCartDiscounts(): Query<ActivePromotion>

    fun clearPromotions()
}
