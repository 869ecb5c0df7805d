/*
 * Immutable result of one activation lookup: chosen primary ticket, its passenger count and
 * activatable-ticket counts.
 */
package com.fentarix.buses.tickets.activation.state

import com.fentarix.domain.wallet.detail.UserTicket

data class TicketActivationState(
        val primaryTicket: UserTicket,
        val passengersForPrimaryTicket: Int,
        val ticketsInGroup: Int,
        val availableTicketsForActivationInGroup: Int,
        val availableTicketsForActivation: Int
)
