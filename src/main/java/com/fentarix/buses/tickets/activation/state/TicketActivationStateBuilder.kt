/*
 * Works out which ticket to activate and related counts from the user's tickets grouped by carnet
 * id. It picks the primary ticket with a two-pass sort and falls back to the original ticket. It
 * then counts the tickets in the original's carnet group, the activatable tickets in that group,
 * and the activatable tickets with the same ticket id. The strict flag changes only how candidates
 * are ranked.
 */
package com.fentarix.buses.tickets.activation.state

import com.fentarix.domain.wallet.detail.UserTicket
import com.fentarix.domain.wallet.detail.isActive
import com.fentarix.domain.wallet.detail.isAvailableForActivation
import com.fentarix.domain.wallet.detail.isExpired
import org.threeten.bp.LocalDateTime

class TicketActivationStateBuilder {

    fun build(originalTicket: UserTicket,
              groupedTicketsByCarnetId: Map<String, List<UserTicket>>,
              multiActivatedTickets: List<UserTicket>,
              now: LocalDateTime,
              strict: Boolean): TicketActivationState {
        val flattenTickets = groupedTicketsByCarnetId.values.flatten()
        // The picker returns null only when the map holds no tickets, and the original ticket is
        // used then.
        val mainTicketToActivate = pickTicketForActivation(flattenTickets, originalTicket, strict, now) ?: originalTicket

        // A carnet id that is absent from the map counts the original ticket alone, giving 1.
        val ticketsInGroup = groupedTicketsByCarnetId[originalTicket.carnetId]?.size ?: 1
        val availableTicketsForActivationInGroup = groupedTicketsByCarnetId[originalTicket.carnetId]?.countActivatable(now)
                ?: listOf(originalTicket).countActivatable(now)
        // Matches by ticketId across every group, not just the original's carnet; with no match,
        // only the original ticket is checked.
        val availableTicketsForActivation = groupedTicketsByCarnetId.values.flatten()
                .filter { it.ticketId == originalTicket.ticketId }.let {
                    if (it.isNotEmpty()) {
                        it.countActivatable(now)
                    } else {
                        listOf(originalTicket).countActivatable(now)
                    }
                }

        val passengersForPrimaryTicket = if (flattenTickets.isNotEmpty()) {
            // Counts activated tickets that share the primary's expiry date; if the primary has no
            // activatedAt, the result is 0.
            flattenTickets.filter { ticketForActivation ->
                mainTicketToActivate.activatedAt != null
                        && ticketForActivation.activatedAt != null
                        && mainTicketToActivate.expiryDate == ticketForActivation.expiryDate
            }.size
        } else {
            // Reached only when the map is empty, so multi-activated tickets supply the passenger
            // count instead.
            multiActivatedTickets.filter { it.isActive(now) }.size
        }

        return TicketActivationState(
                primaryTicket = mainTicketToActivate,
                passengersForPrimaryTicket = passengersForPrimaryTicket,
                ticketsInGroup = ticketsInGroup,
                availableTicketsForActivationInGroup = availableTicketsForActivationInGroup,
                availableTicketsForActivation = availableTicketsForActivation)
    }

    private fun pickTicketForActivation(
            flattenTickets: List<UserTicket>,
            originalTicket: UserTicket,
            strict: Boolean,
            now: LocalDateTime
    ) = if (originalTicket.isExpired(now)) {
        // An expired original is returned as it is, skipping the candidate ranking.
        originalTicket
    } else {
        // The second sort is stable, so tickets of equal rank keep this expiry-then-walletItemId
        // order; for example, of two activatable tickets, the one with the earlier expiry is
        // picked.
        flattenTickets.sortedWith(compareBy(UserTicket::expiryDate, UserTicket::walletItemId))
                .sortedWith(TicketPriorityComparator(strict, now, originalTicket))
                .firstOrNull()
    }

    private fun List<UserTicket>.countActivatable(now: LocalDateTime): Int = filter { it.isAvailableForActivation(now) }.size

    private class TicketPriorityComparator(
            private val strict: Boolean,
            private val now: LocalDateTime,
            private val originalTicket: UserTicket
    ) : Comparator<UserTicket> {

        // Orders tickets by descending rank
        override fun compare(o1: UserTicket, o2: UserTicket): Int {
            // Passing the arguments swapped makes a higher rank sort first.
            val p1 = rank(o2)
            val p2 = rank(o1)
            return compareValues(p1, p2)
        }

        private fun rank(ticket: UserTicket) = if (strict) {
            when {
                // Strict example: an active ticket (3) beats an expired one (2), which beats an
                // activatable one (1).
                ticket.isActive(now) -> 3
                ticket.isExpired(now) -> 2
                ticket.isAvailableForActivation(now) -> 1
                else -> 0
            }
        } else {
            when {
                (originalTicket.isActive(now) || originalTicket.isExpired(now)) && ticket.isActive(now) -> 2
                ticket.isAvailableForActivation(now) -> 1
                else -> 0
            }
        }
    }
}
