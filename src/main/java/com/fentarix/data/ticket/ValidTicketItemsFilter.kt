/*
 * RxJava mapping function, used by TicketRepository.observeTicketsForOrder, that drops purchasable
 * items outside their availability window.
 */
package com.fentarix.data.ticket

import com.fentarix.data.common.database.SelectPurchasableItemsByGrouping

import io.reactivex.functions.Function

import org.threeten.bp.Instant

// Keeps items whose availability window, where set, contains the current instant.
internal object ValidTicketItemsFilter
    : Function<List<SelectPurchasableItemsByGrouping>, List<SelectPurchasableItemsByGrouping>> {
    override fun apply(tickets: List<SelectPurchasableItemsByGrouping>)
            : List<SelectPurchasableItemsByGrouping> {
        // Both bounds are exclusive, so an item whose availableFrom equals now is dropped. A bound
        // that is not an ISO-8601 instant makes Instant.parse throw, which errors the stream.
        val current = Instant.now()
        return tickets.filter {
            (it.availableFrom?.let { Instant.parse(it).isBefore(current) } ?: true) &&
                    (it.availableTo?.let { Instant.parse(it).isAfter(current) } ?: true)
        }
    }
}
