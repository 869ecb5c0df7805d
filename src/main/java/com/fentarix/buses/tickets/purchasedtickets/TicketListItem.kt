/*
 * Defines the row types of the purchased tickets list as one sealed hierarchy, so code that
 * handles a TicketListItem can cover each kind. Each type implements isSameItem from Equatable to
 * decide whether two rows stand for the same entry. The two ticket types also override
 * hasSameContent to decide whether that entry's shown data has changed. The header, footer,
 * recents header and filter switch are matched by type alone.
 */
package com.fentarix.buses.tickets.purchasedtickets

import com.fentarix.buses.common.base.Equatable
import com.fentarix.buses.tickets.purchase.base.PricePickerInfo
import com.fentarix.domain.wallet.detail.PassengerType
import com.fentarix.domain.wallet.detail.TicketColor
import com.fentarix.domain.wallet.detail.UserTicket
import org.threeten.bp.LocalDateTime

sealed class TicketListItem: Equatable {

	object HeaderItem: TicketListItem() {
		override fun isSameItem(other: Equatable): Boolean {
			return other is HeaderItem
		}
	}
	object FooterItem: TicketListItem() {
		override fun isSameItem(other: Equatable): Boolean {
			return other is FooterItem
		}
	}

	data class PurchasedTicketItem(
		val walletItemId: Int,
		val walletItemIdsInCarnet: List<Int>,
		val ticketId: Int,
		val zone: String,
		val groupingId: Int,
		val carnetId: String?,
		val expiryDate: LocalDateTime,
		val expiryDateAfterActivation: LocalDateTime,
		val displayDaysValid: Int,
		val isActivated: Boolean,
		val isValidForGifting: Boolean,
		val isMultiActivation: Boolean,
		val passengerType: PassengerType,
		val product: UserTicket.Product,
		val ticketColor: TicketColor,
		val receivedAsGift: Boolean,
	): TicketListItem() {

		/**
		 * Only a chosen set of fields is compared. A change only to ticketColor, receivedAsGift,
		 * carnetId, groupingId, ticketId, walletItemId or isMultiActivation still counts as the
		 * same content.
		 */
		override fun hasSameContent(other: Equatable): Boolean {
			return (other is PurchasedTicketItem)
					&& other.walletItemIdsInCarnet == walletItemIdsInCarnet
					&& other.zone == zone
					&& other.expiryDate == expiryDate
					&& other.expiryDateAfterActivation == expiryDateAfterActivation
					&& other.displayDaysValid == displayDaysValid
					&& other.isActivated == isActivated
					&& other.isValidForGifting == isValidForGifting
					&& other.product == product
					&& other.passengerType == passengerType
		}

		/**
		 * Identity rests on the carnet's full list of wallet ids, not on walletItemId. List
		 * equality depends on order, so the same ids in another order make a different item.
		 */
		override fun isSameItem(other: Equatable): Boolean {
			return other is PurchasedTicketItem && other.walletItemIdsInCarnet == walletItemIdsInCarnet
		}
	}

	/**
	 * Matching by type only means a change to showButton does not make this a different item.
	 */
	data class RecentsHeaderItem(val showButton: Boolean): TicketListItem() {
		override fun isSameItem(other: Equatable): Boolean {
			return other is RecentsHeaderItem
		}
	}

	data class RecentTicketItem(
		val itemId: Int,
		val walletItemIds: List<Int>,
		val zone: String,
		val groupingId: Int,
		val ticketId: Int,
		val expiryDate: LocalDateTime,
		val passengerType: PassengerType,
		val product: UserTicket.Product,
		val ticketColor: TicketColor,
		val pricePickerInfo: PricePickerInfo,
		val purchasable: Boolean,
	): TicketListItem() {

		/**
		 * Data-class equality compares every constructor property, including pricePickerInfo, so
		 * this relies on that type's own equals.
		 */
		override fun hasSameContent(other: Equatable): Boolean {
			return other == this
		}

		/**
		 * Both the grouped wallet ids and itemId must match for two rows to count as the same
		 * recent ticket.
		 */
		override fun isSameItem(other: Equatable): Boolean {
			return other is RecentTicketItem
					&& other.walletItemIds == walletItemIds
					&& other.itemId == itemId
		}
	}

	/**
	 * isChecked defaults to true. As with the headers, any two switch rows count as the same item,
	 * whatever their state or label.
	 */
	data class FilterSwitchItem(val isChecked: Boolean = true, val label: String): TicketListItem() {
		override fun isSameItem(other: Equatable): Boolean {
			return other is FilterSwitchItem
		}
	}
}
