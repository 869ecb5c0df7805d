/*
 * Immutable snapshot of cart rows; both count helpers filter by ticket id, and an item counts as
 * discounted whenever it has any discounted price.
 */
package app.cart2

data class CartState(
    val cartItems: List<Item>
) {

    data class Item(
        val id: Int,
        val ticketId: Int,
        val price: Double,
        val discountedPrice: Double?
    ) {
        fun hasDiscount() = discountedPrice != null
    }

    fun countTicketItems(ticketId: Int): Int {
        return cartItems
            .filter { it.ticketId == ticketId }
            .count()
    }

    fun countFullPriceTicketItems(ticketId: Int): Int {
        return cartItems
            .filter { it.ticketId == ticketId }
            .filterNot { it.hasDiscount() }
            .count()
    }
}
