/*
 * Streams the user's purchased, unexpired tickets whose ids belong to a journey, re-emitting them
 * every second with the current UTC time as ActiveTicket values. Ticket ids come from the
 * repository's active ticket ids or from a given journey's valid ticket ids. Either id stream is
 * combined with the wallet's tickets, then filtered and sorted. A one-second ticker is paired with
 * each list so that expiry is checked again on every tick.
 */
package com.fentarix.buses.travel

import app.build.di.getNowUtc
import app.journey2.JourneyRepository
import com.fentarix.domain.wallet.WalletRepository
import com.fentarix.domain.wallet.detail.UserTicket
import com.fentarix.domain.wallet.detail.isExpired
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import org.threeten.bp.LocalDateTime
import java.util.concurrent.TimeUnit

class ActiveTicketsUseCase(
    private val journeyRepository: JourneyRepository,
    private val walletRepository: WalletRepository
) {

    private val observeAvailableTicketsForActiveJourney: Observable<List<UserTicket>> by lazy {
        observeAvailableTicketsResponse(
            journeyRepository.observeActiveTicketIds().distinctUntilChanged()
        ).map { filterTickets(it) }
    }

    private val repeatSecondsObservable: Observable<LocalDateTime> by lazy {
        // The interval starts at zero, so the first time value is emitted immediately rather than
        // after one second.
        Observable.interval(0, 1, TimeUnit.SECONDS).share().map { getNowUtc() }
    }

    /**
     * combineLatest emits nothing until both the ticket list and the ticker have produced a value.
     * After that, each tick re-emits the latest list with a new time.
     */
    val activeTicketsObservable: Observable<List<ActiveTicket>> = Observable.combineLatest(
        observeAvailableTicketsForActiveJourney,
        repeatSecondsObservable,
        BiFunction { userTickets: List<UserTicket>, now: LocalDateTime ->
            ActiveTicketsResult(userTickets, now)
        }
    ).map { createActiveTicket(it) }

    /**
     * Each call builds a separate stream for the given journey, using that journey's valid ticket
     * ids.
     */
    fun observeActiveTickets(journeyId: Int): Observable<List<ActiveTicket>> {
        return Observable.combineLatest(
            observeAvailableTickets(journeyId),
            repeatSecondsObservable,
            BiFunction { userTickets: List<UserTicket>, now: LocalDateTime ->
                ActiveTicketsResult(userTickets, now)
            }
        ).map { createActiveTicket(it) }
    }

    private fun observeAvailableTickets(journeyId: Int): Observable<List<UserTicket>> {
        return observeAvailableTicketsResponse(
            journeyRepository.observeJourney(journeyId)
                .map { it.tickets.validTicketIds }
                .distinctUntilChanged()
        ).map { filterTickets(it) }
    }

    private fun observeAvailableTicketsResponse(
        ticketIds: Observable<List<Int>>
    ): Observable<AvailableTicketsResponse> {
        // The expiry reference time is taken once, when the stream is built
        val now = getNowUtc()
        // This filter only drops tickets already expired at build time. Tickets that expire later
        // are removed in createActiveTicket.
        val purchasedTickets = walletRepository.observeUserTickets()
            .map { tickets -> tickets.filter { !it.isExpired(now) } }

        return Observable.combineLatest(ticketIds, purchasedTickets,
            BiFunction { availableTicketIds: List<Int>, userTickets: List<UserTicket> ->
                AvailableTicketsResponse(availableTicketIds, userTickets)
            }
        )
    }

    /**
     * Expiry is checked against each tick's time, so a ticket that expires mid-stream drops out
     * within about one second.
     */
    private fun createActiveTicket(result: ActiveTicketsResult): List<ActiveTicket> {
        return result.userTickets
            .filter { ticket -> !ticket.isExpired(result.now) }
            .map { ticket -> ActiveTicket(ticket, result.now) }
    }

    /**
     * Sorts by activatedAt ascending, with null (not activated) last. For example, 10:05, null,
     * 09:00 becomes 09:00, 10:05, null.
     */
    private fun filterTickets(response: AvailableTicketsResponse): List<UserTicket> {
        return response.purchasedTickets
            .filter { response.availableTicketIds.contains(it.ticketId) }
            .sortedWith(compareBy(nullsLast()) { it.activatedAt })
    }

    data class AvailableTicketsResponse(val availableTicketIds: List<Int>, val purchasedTickets: List<UserTicket>)
    data class ActiveTicketsResult(val userTickets: List<UserTicket>, val now: LocalDateTime)
}
