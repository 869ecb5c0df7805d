/*
 * Turns raw cart entries into display-ready ticket items by looking up each entry's passenger type
 * and product in the repository. loadCartTickets streams the entries through TicketFetcher, which
 * zips the two lookups for each entry and passes both results to CartItemCombiner to build the
 * item. The items are then gathered into one list and sorted by database id in TicketSorter. The
 * selection state and the info-click callback are passed down and captured in every item built.
 */
package com.fentarix.buses.cart

import app.cart2.UserCartItem
import app.tickets.repo.TicketRepository
import app.ticket.product.TicketsPassengerType
import app.ticket.product.TicketsProduct
import app.di.util.Optional
import com.fentarix.domain.wallet.detail.PassengerType
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import timber.log.Timber

class CartTicketLoader(
    private val ticketRepository: TicketRepository
) {

    /**
     * flatMapSingle runs the lookups for all entries at once, so items may finish out of input
     * order, and the final sort by dbId restores a fixed order. An error in any lookup fails the
     * whole Single, and an empty input gives an empty list.
     */
    fun loadCartTickets(
        cartItems: List<UserCartItem>,
        selectedTicketsById: Set<CartTicketRemovalIdentifier>,
        isSelectionEnabled: Boolean,
        onTicketInfoClick: (TicketClick) -> Unit
    ): Single<List<CartTicketItem>> =
        Observable.fromIterable(cartItems)
            .flatMapSingle(TicketFetcher(isSelectionEnabled, selectedTicketsById, onTicketInfoClick))
            .toList()
            .map(TicketSorter)


    /**
     * Maps one cart entry to a Single of its display item; as an inner class it can reach the
     * loader's repository.
     */
    inner class TicketFetcher(
        private val isSelectionEnabled: Boolean,
        private val selectedTicketsById: Set<CartTicketRemovalIdentifier>,
        private val onTicketInfoClick: (TicketClick) -> Unit
    ) : Function<UserCartItem, Single<CartTicketItem>>
    {
        // When the entry has no ticket, -1 is passed as both the passenger type id and the product
        // id.
        override fun apply(cartItem: UserCartItem) = Single.zip(
                ticketRepository.getPassengerType(cartItem.ticket?.passengerTypeId ?: -1),
                ticketRepository.getTicketProduct(cartItem.ticket?.productId ?: -1),
                CartItemCombiner(cartItem)
            )

        inner class CartItemCombiner(private val cartItem: UserCartItem) :
            BiFunction<Optional<TicketsPassengerType>, Optional<TicketsProduct>, CartTicketItem>
        {
            override fun apply(
                passengerType: Optional<TicketsPassengerType>,
                ticketProduct: Optional<TicketsProduct>
            ): CartTicketItem {
                // This key is checked against the selected set and also stored for later removal,
                // so equality on all three fields decides selection.
                val removalIdentifier = CartTicketRemovalIdentifier(
                    dbId = cartItem.dbId,
                    ticketId = cartItem.ticketId,
                    zoneId = cartItem.ticket?.groupingId
                )
                // An item is selected only when selection mode is on and its identifier is in the
                // set. Missing passenger-type data falls back to id -1, an empty label and
                // position 0.
                return CartTicketItem(
                    dbId = cartItem.dbId,
                    cartItemId = cartItem.cartItemId,
                    ticketId = cartItem.ticketId,
                    ticketName = cartItem.ticket!!.name.orEmpty(),
                    productLabel = ticketProduct.value?.label.orEmpty(),
                    passengerType = PassengerType(
                        id = passengerType.value?.passengerTypeId ?: -1,
                        label = passengerType.value?.label.orEmpty(),
                        description = passengerType.value?.description,
                        position = passengerType.value?.position ?: 0
                    ),
                    price = cartItem.ticket!!.price,
                    promoPrice = cartItem.promotion?.discountedPrice,
                    promoCode = cartItem.promotion?.code,
                    promoDescription = cartItem.promotion?.description,
                    promoTotal = cartItem.promotion?.discountedTotal,
                    promotionType = cartItem.promotion?.discountType,
                    ticketColor = cartItem.ticketColor,
                    selected = isSelectionEnabled && selectedTicketsById.contains(removalIdentifier),
                    actionModeEnabled = isSelectionEnabled,
                    restricted = cartItem.restricted,
                    restrictedMessage = cartItem.restrictedMessage,
                    onTicketInfoClick = {
                        cartItem.ticket?.groupingId?.let {
                            // The callback fires only when the ticket has a grouping id, which is
                            // sent as zoneId; otherwise an error is logged and nothing is called.
                            onTicketInfoClick(
                                TicketClick(
                                    zoneId = it,
                                    ticketId = cartItem.ticketId
                                )
                            )
                        } ?: Timber.e("Grouping id null")
                    },
                    cartRemovalIdentifier = removalIdentifier
                )
            }
        }
    }

    /**
     * Sorts ascending by dbId; sortedWith is stable, so items with equal ids keep their emission
     * order.
     */
    object TicketSorter : Function<List<CartTicketItem>, List<CartTicketItem>> {
        override fun apply(it: List<CartTicketItem>) = it.sortedWith(DbIdComparator())

        internal class DbIdComparator : Comparator<CartTicketItem> {
            override fun compare(o1: CartTicketItem, o2: CartTicketItem) = compareValues(o1.dbId, o2.dbId)
        }
    }

    /**
     * Payload for the info-click callback, with zoneId carrying the ticket's grouping id.
     */
    data class TicketClick(
        val zoneId: Int,
        val ticketId: Int
    )

}
