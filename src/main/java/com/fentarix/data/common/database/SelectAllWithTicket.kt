/*
 * Describes one row that pairs a cart item's discount data with its ticket details, as a read-only
 * interface and a data class holding the values. Kotlin gives the data class equals, hashCode and
 * copy over all constructor properties, and its toString is replaced with a multi-line dump.
 */
package com.fentarix.data.common.database

import com.fentarix.data.cart.model.DiscountType

interface SelectAllWithTicket {
    val dbId: Int
    val cartItemId: Int
    val ticketId: Int
    /**
     * Only dbId, cartItemId, ticketId and isApplied are non-null, so readers must handle each
     * discount column being absent.
     */
    val code: String?
    val discountType: DiscountType?
    val discountedPrice: Double?
    val discountedTotal: Double?

    val description: String?
    val error: String?
    val isApplied: Boolean
    /**
     * Every ticket field from here down is nullable, including flags such as purchasable and
     * restricted, which therefore have three states rather than two.
     */
    val productId: Int?
    val price: Double?
    val passengerTypeId: Int?
    val groupingId: Int?
    val ticketName: String?
    val ticketLabel: String?
    val purchasable: Boolean?
    val availableTo: String?
    val availableFrom: String?
    val colors: List<String>?
    val colorAngle: Int?
    val restricted: Boolean?
    val restrictedMessage: String?

    data class SelectAllWithTicketImpl(
        override val dbId: Int,
        override val cartItemId: Int,
        override val ticketId: Int,
        override val code: String?,
        override val discountType: DiscountType?,
        override val discountedPrice: Double?,
        override val discountedTotal: Double?,
        override val description: String?,
        override val error: String?,
        override val isApplied: Boolean,
        override val productId: Int?,
        override val price: Double?,
        override val passengerTypeId: Int?,
        override val groupingId: Int?,
        override val ticketName: String?,
        override val ticketLabel: String?,
        override val purchasable: Boolean?,
        override val availableTo: String?,
        override val availableFrom: String?,
        override val colors: List<String>?,
        override val colorAngle: Int?,
        override val restricted: Boolean?,
        override val restrictedMessage: String?
    ) : SelectAllWithTicket {
        // trimMargin drops the blank first and last lines of the literal and everything up to each
        // leading '|', so the output starts at the header with two-space-indented fields; the
        // header reads SelectAllWithTicket.Impl, not the class's simple name.
        override fun toString(): String {
            return """
        |SelectAllWithTicket.Impl [
        |  dbId: $dbId
        |  cartItemId: $cartItemId
        |  ticketId: $ticketId
        |  code: $code
        |  discountType: $discountType
        |  discountedPrice: $discountedPrice
        |  discountedTotal: $discountedTotal
        |  description: $description
        |  error: $error
        |  isApplied: $isApplied
        |  productId: $productId
        |  price: $price
        |  passengerTypeId: $passengerTypeId
        |  groupingId: $groupingId
        |  ticketName: $ticketName
        |  ticketLabel: $ticketLabel
        |  purchasable: $purchasable
        |  availableTo: $availableTo
        |  availableFrom: $availableFrom
        |  colors: $colors
        |  colorAngle: $colorAngle
        |  restricted: $restricted
        |  restrictedMessage: $restrictedMessage
        |]
        """.trimMargin()
        }
    }
}
