/*
 * Declares ticket storage operations: inserting a ticket, clearing all tickets, and several reads.
 * Each read is keyed by an id or takes no argument, and returns its own row type for activation,
 * recommendation, purchasable items by grouping, product joins or promoted tickets.
 */
package com.fentarix.data.common.database

import com.fentarix.data.wallet.ActivationState
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface TicketQueries : Transacter {
    fun selectTicket(id: Int): Query<Ticket>

    /**
     * Filters on two ActivationState values and a ticket type identifier as well as the grouped
     * ticket id, and yields passenger counts as PassengerCountOfActiveTickets rows.
     */
    fun passengersForTicketType(
        activatedStatus: ActivationState?,
        loAssignedStatus: ActivationState?,
        ticketTypeId: String?,
        groupedTicketId: Int
    ): Query<PassengerCountOfActiveTickets>

    /**
     * colors is passed as a List<String>, the type that Ticket.TicketColumnAdapters pairs with a
     * String column. The activation date-times of TicketImpl are not parameters here.
     */
    fun insertTicket(
        id: Int?,
        passengerTypeId: Int,
        groupingId: Int,
        productId: Int,
        name: String?,
        label: String?,
        price: Double,
        availableFrom: String?,
        availableTo: String?,
        expiry: Long,
        promoted: Boolean,
        multiActivation: Boolean,
        colors: List<String>,
        colorAngle: Int?,
        ticketTypeIdentifier: String?,
        purchasable: Boolean,
        restricted: Boolean?,
        restrictedMessage: String?
    )

    fun selectForActivation(id: Int): Query<SelectForActivation>

    fun clear()

    fun selectRecommendedTicket(id: Int): Query<SelectRecommendedTicket>

    fun selectPurchasableItemsByGrouping(id: Int): Query<SelectPurchasableItemsByGrouping>

    fun selectByIdWithProduct(id: Int): Query<SelectByIdWithProduct>

    fun selectPromotedTickets(): Query<SelectPromotedTickets>
}
