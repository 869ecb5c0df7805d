/*
 * Drives ticket activation. Each entry point first validates and dates the chosen tickets locally
 * through TicketValidator. Then it pushes offline activations to the server through the
 * StateStream. Because of andThen, the remote step runs only if the local step completes without
 * error.
 */
package com.fentarix.buses.tickets.activation.state

import app.auth.state.StateStream
import com.fentarix.domain.wallet.WalletRepository
import io.reactivex.Completable

class TicketActivator(
    private val localActivateTicketUseCase: TicketValidator,
    private val remoteActivateTicketUseCase: StateStream,
    private val walletRepository: WalletRepository
) {

    fun activateWalletTicket(walletItemId: Int): Completable {
        return walletRepository.getUserTicket(walletItemId)
            .flatMapCompletable { ticketOptional ->
                val ticket = ticketOptional.value

                when {
                    ticket != null -> {
                        // A ticket from a carnet goes through the count path with its ticketId and
                        // a count of 1. That path can pick a ticket from whichever carnet has the
                        // most activations and can extend its expiry. A single ticket is validated
                        // alone, with no shared expiry.
                        if (ticket.carnetId != null) {
                            activateWalletTicketsByCount(ticket.ticketId, 1)
                        } else {
                            localActivateTicketUseCase.validateTickets(listOf(ticket), null)
                        }
                    }
                    else -> Completable.error(TicketValidator.ActivationError.TicketNotFound)
                }
            }
            .andThen(remoteActivateTicketUseCase.activateLocallyActivatedTickets())
    }

    fun activateWalletTicketsByCount(walletItemId: Int, count: Int): Completable {
        // firstOrError takes one snapshot of the carnets. The mapper then picks the tickets and
        // the latest active expiry for the validator.
        return walletRepository.observeCarnetsForTicket(walletItemId)
            .firstOrError()
            .map(CarnetTicketsMapper(count))
            .flatMapCompletable { (tickets, effectiveExpiryDate) ->
                localActivateTicketUseCase.validateTickets(tickets, effectiveExpiryDate)
            }
            .andThen(remoteActivateTicketUseCase.activateLocallyActivatedTickets())
    }

    fun activateCarnetTickets(carnetId: Int, count: Int): Completable {
        // Each chosen ticket keeps its own expiry, since null is passed. Tickets are taken in
        // repository order after filtering.
        return walletRepository.observeRelatedTickets(carnetId)
            .firstOrError()
            .map(ValidTicketsFilter)
            .flatMapCompletable {
                localActivateTicketUseCase
                    .validateTickets(it.take(count), null)
            }
            .andThen(remoteActivateTicketUseCase.activateLocallyActivatedTickets())
    }
}
