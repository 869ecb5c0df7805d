/*
 * Turns the user's wallet tickets, cart state and an optional active journey into the ordered row
 * list of the purchased-tickets screen. buildPurchasedTickets builds the list: an optional filter
 * switch, then either grouped rows for usable tickets or a header, then a section of recent
 * expired tickets. groupCarnetItems and groupStandaloneItems split tickets into groups,
 * buildGroupRow turns each group into one row, and buildItemRows builds the recent rows. Each
 * helper reads the current UTC time for itself.
 */
package com.fentarix.buses.tickets.purchasedtickets

import app.build.di.getNowUtc
import app.di.util.Optional
import app.cart2.CartState
import com.fentarix.buses.tickets.purchase.base.PricePickerInfo
import com.fentarix.domain.common.SettingsResolver
import com.fentarix.domain.journey.model.JourneyDirections
import com.fentarix.domain.journey.model.hasTransportModesOtherThanWalking
import com.fentarix.domain.wallet.detail.UserTicket
import com.fentarix.domain.wallet.detail.isActive
import com.fentarix.domain.wallet.detail.isExpired
import com.fentarix.domain.wallet.detail.isGiftedAway
import com.fentarix.domain.wallet.detail.isReceivedAsGift
import com.fentarix.domain.wallet.detail.isValidForGifting

class TicketListItemComposer(
    private val remoteConfiguration: SettingsResolver,
) {

    companion object {
        /**
         * Number of recent rows shown while collapsed; the show-all link appears only when there
         * are more than this.
         */
        private const val maxRecentTicketItemsSize = 6
    }

    /**
     * Row order is the filter switch, the footer note, carnet rows and standalone rows (or
     * HeaderItem instead of all three), then the recents header and recent rows.
     */
    fun buildPurchasedTickets(
        walletItemsByCarnetId: Map<String?, List<UserTicket>>,
        cartState: CartState,
        showAll: Boolean,
        isFilterToggleOn: Boolean,
        activeJourney: Optional<JourneyDirections?>
    ): List<TicketListItem> {
        val now = getNowUtc()
        // The carnet-id keys are dropped here; the map itself is only checked for emptiness below.
        val walletItems = walletItemsByCarnetId.values.flatten()
        return buildList {
            val journeyDirections = activeJourney.value
            // The switch appears only for a present journey that uses a non-walking mode, a
            // non-empty wallet map and buying enabled in the remote settings; a missing
            // lastBusEndName gives an empty label.
            val hasJourney = activeJourney is Optional.Present
                    && journeyDirections?.hasTransportModesOtherThanWalking() == true
                    && walletItemsByCarnetId.values.isNotEmpty()
                    && remoteConfiguration.isBuyTicketsEnabled()
            if (hasJourney) {
                add(TicketListItem.FilterSwitchItem(
                    isChecked = isFilterToggleOn,
                    label = journeyDirections?.journey?.lastBusEndName.orEmpty(),
                ))
            }

            // Only consider non-expired tickets. Gifted-away tickets are ignored completely.
            val activeTickets = walletItems
                .filter { !it.isExpired(now) && !it.isGiftedAway() }

            // activeTickets already excludes expired tickets, so this holds exactly when that list
            // is non-empty.
            if (activeTickets.any { !it.isExpired(now) }) {
                val tickets = journeyDirections?.journey?.tickets
                // With no journey or no valid-id list, filtering is skipped and no footer is
                // added.
                val validTicketIds = tickets?.validTicketIds
                // Add the note about why there are no filtered tickets, if applicable
                if (isFilterToggleOn && validTicketIds != null && activeTickets.all { it.ticketId !in validTicketIds }) {
                    // The footer is added when the filter is on and no active ticket matches, so
                    // it comes before an empty set of ticket rows.
                    add(TicketListItem.FooterItem)
                }

                // Since filtering is ON we want to exclude all tickets that cannot be used for
                // this journey by simply specifying whether it's in `validTicketIds`.
                // If filtering if OFF, though, then all tickets (valid AND invalid) are included.
                val filteredTickets = activeTickets
                    .filter {
                        // Example: filter on with validTicketIds {A}, tickets A and B: only A is
                        // kept; filter off: both are kept.
                        if (!isFilterToggleOn || validTicketIds == null) {
                            true
                        } else {
                            it.ticketId in validTicketIds
                        }
                    }
                // mapNotNull only guards against empty groups, which groupBy never produces.
                addAll(groupCarnetItems(filteredTickets).mapNotNull { buildGroupRow(it) })

                // Standalone rows only include inactive, non-expired, non-gifted-away
                // tickets with an activatedAt date of nil.
                addAll(groupStandaloneItems(filteredTickets).mapNotNull { buildGroupRow(it) })
            } else {
                // If only expired or gifted-away tickets exist, and not others, then info
                // can be shown instead
                add(TicketListItem.HeaderItem)
            }

            // Built from every wallet ticket, so expired gifted-away tickets can still appear
            // here.
            val recentTickets = buildItemRows(walletItems, cartState)
                .takeIf { it.isNotEmpty() }
            if (recentTickets != null) {
                // Example: 8 recent rows and showAll false shows the link and 6 rows; showAll true
                // hides it and adds all 8; exactly 6 never shows it.
                val showButton = recentTickets.size > maxRecentTicketItemsSize && !showAll
                add(TicketListItem.RecentsHeaderItem(showButton = showButton))
                addAll(if (showAll) recentTickets else recentTickets.take(maxRecentTicketItemsSize))
            }
        }
    }

    /**
     * Groups come out in order of first appearance in the sorted list, so groups with earlier
     * expiry come first and members keep expiry-then-id order.
     */
    private fun groupCarnetItems(
        walletItems: List<UserTicket>,
    ): List<List<UserTicket>> {
        val now = getNowUtc()
        val activeCarnets = walletItems.filter { it.isActive(now) && !it.isGiftedAway() }
        return activeCarnets
            .sortedWith(
                compareBy(
                    UserTicket::expiryDate,
                    UserTicket::walletItemId // ties are sorted by wallet item id ascending
                )
            )
            .groupBy {
                // Multi-activation carnet tickets with the same ticketId share one row; every
                // other ticket gets its own row.
                if (it.carnetId != null && it.isMultiActivation) {
                    it.ticketId
                } else {
                    it.walletItemId
                }
            }
            .values
            .toList()
    }

    private fun groupStandaloneItems(
        walletItems: List<UserTicket>,
    ): List<List<UserTicket>> {
        val now = getNowUtc()
        // Keeps only tickets never activated, sorts by expiry with the larger
        // ticketGroupActivatedCount first, then groups by carnet, so a carnet's unactivated
        // tickets collapse into one row.
        val activeCarnets = walletItems.filter { !it.isExpired(now) && !it.isGiftedAway() }.filter { it.activatedAt == null }
        return activeCarnets
            .sortedWith(
                compareBy(
                    UserTicket::expiryDate,
                    { -it.ticketGroupActivatedCount },
                    UserTicket::walletItemId // ties are sorted by wallet item id ascending
                )
            )
            .groupBy { it.carnetId ?: it.walletItemId }
            .values
            .toList()
    }

    private fun buildGroupRow(walletItems: List<UserTicket>): TicketListItem.PurchasedTicketItem? {
        // The first member, the earliest in the sort order, supplies every field except the list
        // of all member wallet ids.
        val walletItem = walletItems.firstOrNull() ?: return null
        return TicketListItem.PurchasedTicketItem(
            walletItemId = walletItem.walletItemId,
            walletItemIdsInCarnet = walletItems.map { it.walletItemId },
            ticketId = walletItem.ticketId,
            zone = walletItem.product.name,
            groupingId = walletItem.product.groupingId,
            carnetId = walletItem.carnetId,
            expiryDate = walletItem.expiryDate,
            expiryDateAfterActivation = walletItem.effectiveExpiryDate,
            displayDaysValid = walletItem.product.normalizedDuration,
            isMultiActivation = walletItem.isMultiActivation,
            isActivated = walletItem.activatedAt != null,
            isValidForGifting = walletItem.isValidForGifting(),
            passengerType = walletItem.passengerType,
            product = walletItem.product,
            ticketColor = walletItem.ticketColor,
            receivedAsGift = walletItem.isReceivedAsGift,
        )
    }

    /**
     * Expired tickets are sorted newest expiry first and grouped by ticketId; each ticket's row
     * lists the wallet ids in its group that share its exact expiry date, and distinct() then
     * drops rows equal under equals().
     */
    private fun buildItemRows(
        walletItems: List<UserTicket>,
        cartState: CartState
    ): List<TicketListItem.RecentTicketItem> {
        val now = getNowUtc()

        return walletItems.asSequence()
            .filter { it.isExpired(now) }
            .sortedByDescending { it.expiryDate }
            .groupBy { it.ticketId }
            .map { (ticketId, tickets) ->
                tickets.map { ticket ->
                    val walletItems = tickets
                        .groupBy { it.expiryDate }[ticket.expiryDate].orEmpty()
                        .map { it.walletItemId }
                    // Converts the price through its text form; toBigDecimal throws
                    // NumberFormatException if that text isn't a number.
                    val javaBigDecimal = ticket.product.price.toString().toBigDecimal()
                    // itemId is the ticketId, so rows of one ticket with different expiry dates
                    // share it.
                    TicketListItem.RecentTicketItem(
                        itemId = ticketId,
                        walletItemIds = walletItems,
                        zone = ticket.product.name,
                        groupingId = ticket.product.groupingId,
                        ticketId = ticket.ticketId,
                        expiryDate = ticket.expiryDate,
                        passengerType = ticket.passengerType,
                        product = ticket.product,
                        ticketColor = ticket.ticketColor,
                        pricePickerInfo = PricePickerInfo(
                            ticketId = ticket.ticketId,
                            price = javaBigDecimal,
                            cartState = cartState
                        ),
                        purchasable = ticket.purchasable,
                    )
                }.distinct()
            }
            .flatten()
    }
}
