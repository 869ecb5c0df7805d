/*
 * RxJava mapping function, used by TicketRepository.observeActiveTickets, that drops promoted
 * tickets outside their availability window.
 */
package com.fentarix.data.ticket

import com.fentarix.data.common.database.SelectPromotedTickets

import io.reactivex.functions.Function

import org.threeten.bp.Instant

// Keeps tickets whose availability window, where set, contains the current instant.
internal object ValidTicketsFilter : Function<List<SelectPromotedTickets>, List<SelectPromotedTickets>> {
    override fun apply(tickets: List<SelectPromotedTickets>): List<SelectPromotedTickets> {
        // The clock is read once per call, so every ticket in one emission is judged against the
        // same instant. A null bound leaves that side open.
        val current = Instant.now()
        return tickets.filter {
            (it.availableFrom?.let { Instant.parse(it).isBefore(current) } ?: true) &&
                    (it.availableTo?.let { Instant.parse(it).isAfter(current) } ?: true)
        }
    }
}
