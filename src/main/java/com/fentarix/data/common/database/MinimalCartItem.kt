/*
 * Carries four cart values in a compact row: the cart item id, its ticket id, and the nullable
 * price before and after discount, with Impl implementing them as a data class.
 */
package com.fentarix.data.common.database

interface MinimalCartItem {
    val cartItemId: Int
    val ticketId: Int
    val price: Double?
    val discountedPrice: Double?

    data class Impl(
        override val cartItemId: Int,
        override val ticketId: Int,
        override val price: Double?,
        override val discountedPrice: Double?
    ) : MinimalCartItem {
        override fun toString(): String = """
        |SelectAllMinimal.Impl [
        |  cartItemId: $cartItemId
        |  ticketId: $ticketId
        |  price: $price
        |  discountedPrice: $discountedPrice
        |]
        """.trimMargin()
    }
}
