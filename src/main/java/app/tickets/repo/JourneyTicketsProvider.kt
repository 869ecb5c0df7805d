/*
 * Resolves a journey's tickets in two chained lookups: JourneyRepository first reads the journey's
 * ticket data, then TicketRepository loads the matching promoted items or categories. Because each
 * step runs inside flatMap, the second lookup starts only after the first Single succeeds, and an
 * error from either ends the result with that error.
 */
package app.tickets.repo

import app.journey2.JourneyRepository
import app.ticket.product.PromotedTicketItem
import app.ticket.product.TicketsCategory
import io.reactivex.Single

class JourneyTicketsProvider(
    private val journeyRepository: JourneyRepository,
    private val ticketsRepository: TicketRepository
) {
    /**
     * Forwards the preferred ticket ids and the journey's ticketText together to getTicketsForIds.
     */
    fun getTicketsWithProducts(journeyId: Int): Single<List<PromotedTicketItem>> {
        return journeyRepository.getTicketsForJourney(journeyId)
            .flatMap { result -> ticketsRepository.getTicketsForIds(ticketIds = result.preferredTicketIds.map { it.id }, text = result.ticketText) }
    }

    fun getTicketCategories(journeyId: Int): Single<List<TicketsCategory>> {
        return journeyRepository.getTicketIdsForJourney(journeyId)
            .flatMap(ticketsRepository::getCategoriesFromTicketIds)
    }
}
