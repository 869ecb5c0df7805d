/*
 * Defines the kinds of row a category list shows, as a sealed hierarchy. Each kind implements
 * Equatable's isSameItem, which decides whether two rows are the same entry. CategoryItem and
 * PromotedTicketItem match by id, and the two filter rows match any instance of their own type.
 * The remaining kinds match only by full data-class equality. Only PromotedTicketItem overrides
 * hasSameContent.
 */
package com.fentarix.buses.tickets.purchase.categories

import app.di.util.Resource
import app.cart2.CartState
import app.geo.SvgResult
import com.fentarix.buses.common.base.Equatable
import com.fentarix.buses.tickets.purchase.base.PricePickerInfo
import com.fentarix.domain.wallet.detail.PassengerType
import com.fentarix.domain.wallet.detail.TicketColor

// Content comparison falls back to the default implementation of Equatable.
sealed class CategoryListItem: Equatable {

    data class CategoryItem(
        val categoryId: Int,
        val label: String,
        val description: String,
        val position: Int,
        val iconUrl: String?,
        val bitmapResult: Resource<SvgResult?>
    ) : CategoryListItem() {
        /**
         * Matching on categoryId alone means that if category 3 gets a new label or icon result,
         * it is still treated as the same row.
         */
        override fun isSameItem(other: Equatable) = other is CategoryItem && categoryId == other.categoryId
    }

    data class SectionTitleItem(
        val title: String
    ) : CategoryListItem() {
        /**
         * Full equality, so a changed title counts as a different row rather than an update.
         */
        override fun isSameItem(other: Equatable) = this == other
    }

    object DividerItem : CategoryListItem() {
        override fun isSameItem(other: Equatable) = this == other
    }

    data class StaticFilterItem(
        val origin: String,
        val destination: String
    ): CategoryListItem() {
        /**
         * Any two StaticFilterItems are the same row, even when their origin or destination
         * differ.
         */
        override fun isSameItem(other: Equatable) = other is StaticFilterItem
    }

    data class FilterSwitchItem(
        val isChecked: Boolean = true,
        val destination: String
    ): CategoryListItem() {
        override fun isSameItem(other: Equatable) = other is FilterSwitchItem
    }

    data class PromotedTicketItem(
        val ticketId: Int,
        val productId: Int,
        val groupingId: Int,
        val productLabel: String,
        val groupingLabel: String,
        val passengerType: PassengerType,
        val ticketColor: TicketColor,
        val pricePickerInfo: PricePickerInfo,
        val ticketText: String?
    ) : CategoryListItem() {
        /**
         * Builds the row from a domain promoted ticket. PassengerType is assembled from the
         * ticket's four passenger fields, and the price info comes from the ticket id, its price
         * and the cart state.
         */
        constructor(ticket: app.ticket.product.PromotedTicketItem, cart: CartState) : this(
            ticketId = ticket.ticketId,
            productId = ticket.productId,
            groupingId = ticket.groupingId,
            productLabel = ticket.productLabel,
            groupingLabel = ticket.groupingLabel,
            passengerType = PassengerType(ticket.passengerTypeId, ticket.passengerTypeLabel, ticket.passengerTypeDescription, ticket.passengerTypePosition),
            ticketColor = ticket.ticketColor,
            pricePickerInfo = PricePickerInfo(ticket.ticketId, ticket.price, cart),
            ticketText = ticket.ticketText
        )

        override fun isSameItem(other: Equatable) = other is PromotedTicketItem && other.ticketId == ticketId
        /**
         * Compares every field, so a difference in any of them, such as pricePickerInfo, marks the
         * content as changed. isSameItem still matches on ticketId.
         */
        override fun hasSameContent(other: Equatable) = other is PromotedTicketItem && other == this
    }

    data class TicketTextItem(
        val ticketText: String
    ) : CategoryListItem() {
        override fun isSameItem(other: Equatable) = this == other
    }

    data class BrowseAllTicketsItem(
        val categoryId: Int,
        val categoryLabel: String?
    ) : CategoryListItem() {
        override fun isSameItem(other: Equatable) = this == other
    }
}
