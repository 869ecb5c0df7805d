/*
 * Builds the screen state for activating several tickets at once from one of two inputs: a ticket
 * id, which loads the carnet tickets for it, or a wallet item id, which loads that item and its
 * related tickets. Each id goes into its own BehaviorSubject, and onStart subscribes a pipeline
 * per subject that queries the repository on the io scheduler, maps the result to a ViewState and
 * posts it to stateLiveData on the post-execution scheduler. Because the subjects replay their
 * latest id, an id set before onStart is still picked up. The two activate methods report Loading,
 * then Completed or MultiActivationError, through the same LiveData.
 */
package com.fentarix.buses.tickets.activation.multiactivation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.build.di.getNowUtc
import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.buses.common.extension.minutesUntil
import com.fentarix.buses.tickets.activation.state.TicketActivator
import com.fentarix.domain.wallet.WalletRepository
import com.fentarix.domain.wallet.detail.UserTicket
import com.fentarix.domain.wallet.detail.isActive
import com.fentarix.domain.wallet.detail.isAvailableForActivation
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.threeten.bp.LocalDateTime

/**
 * View model for activating several tickets at once.
 */
class TicketMultiActivationViewModel constructor(
    private val walletRepository: WalletRepository,
    private val activateTicketUseCase: TicketActivator
) : BaseViewModel() {

    private val stateLiveData = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> = stateLiveData

    /**
     * Each resubscription in onStart receives the last id again, so the query reruns after every
     * stop and start.
     */
    private val ticketIdSubject = BehaviorSubject.create<Int>()
    private val walletItemIdSubject = BehaviorSubject.create<Int>()

    override fun onStart() {
        super.onStart()

        stateLiveData.value = ViewState.Loading

        // switchMapSingle drops a query still running when a new id arrives, and firstOrError
        // takes a single snapshot of the carnets, flattening all map values into one list.
        ticketIdSubject
            .switchMapSingle { ticketId ->
                walletRepository.observeCarnetsForTicket(ticketId)
                    .firstOrError()
                    .map { it.values.flatten() }
            }
            .map { tickets ->
                val now = getNowUtc()
                // Only these tickets are counted, but the expiry below is picked from the full
                // list.
                val ticketsForActivation = tickets.filter { it.isAvailableForActivation(now) }
                val count = ticketsForActivation.size

                // Any other tickets in the list are ignored here, so a carnet whose tickets are
                // all unavailable shows NoTickets.
                if (count == 0) {
                    ViewState.NoTickets
                } else {
                    // Find the ticket that expires earliest, show this expiry date to the user
                    val ticket = tickets
                        .filter { it.isActive(now) }
                        .minByOrNull { it.expiryDate }

                    // If there are no active tickets, just use the first one
                    val expiryDate = ticket?.expiryDate ?: tickets.first().effectiveExpiryDate
                    // The list is non-empty here because count is above zero, though the fallback
                    // ticket need not be one available for activation; an earliest active ticket
                    // expiring 90 minutes from now gives expiryMins 90.
                    val expiryMins = now.minutesUntil(expiryDate)

                    ViewState.MultiActivation(count, expiryMins, expiryDate)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(postExecutionThread.scheduler)
            .subscribe(
                { stateLiveData.value = it },
                { onError(it) }
            )
            .also { it.disposeOnStop() }

        walletItemIdSubject
            .switchMapSingle { walletItemId ->
                val now = getNowUtc()
                // Both snapshots must emit before the pair is built; the now captured here only
                // filters the related tickets, while the map below takes a fresh now for the
                // minutes.
                Single.zip(
                    walletRepository.observeUserTicket(walletItemId).firstOrError(),
                    walletRepository.observeRelatedTickets(walletItemId)
                        .firstOrError()
                        .map { tickets ->
                            tickets.filter { it.isAvailableForActivation(now) }
                        },
                    { ticket: UserTicket,
                      multiActivationTickets: List<UserTicket> ->
                        ticket to multiActivationTickets
                    }
                )
            }
            .map { tickets ->
                val now = getNowUtc()
                val ticket = tickets.first
                val multiActivationTickets = tickets.second

                // None of the related tickets is still available for activation
                if (multiActivationTickets.isEmpty()) return@map ViewState.NoTickets

                // The expiry shown is the wallet item's own, while the count comes from its
                // related tickets still available for activation.
                val expiryMinutes = now.minutesUntil(ticket.effectiveExpiryDate)

                ViewState.MultiActivation(
                    multiActivationTickets.size,
                    expiryMinutes,
                    ticket.effectiveExpiryDate
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(postExecutionThread.scheduler)
            .subscribe(
                { stateLiveData.value = it },
                { onError(it) }
            )
            .also { it.disposeOnStop() }
    }

    /**
     * Sending the same id again reruns the query, since the subject does not skip repeats.
     */
    internal fun setWalletItemId(walletItemId: Int) = walletItemIdSubject.onNext(walletItemId)

    internal fun setTicketId(ticketId: Int) = ticketIdSubject.onNext(ticketId)

    /**
     * Call from the main thread: doOnSubscribe runs on the subscribing thread, and it sets
     * LiveData.value directly.
     */
    fun activateCarnetTickets(carnetId: Int, count: Int) {
        activateTicketUseCase
            .activateCarnetTickets(carnetId, count)
            .subscribeOn(Schedulers.io())
            .observeOn(postExecutionThread.scheduler)
            .doOnSubscribe { stateLiveData.value = ViewState.Loading }
            .subscribe(
                {
                    stateLiveData.value = ViewState.Completed
                },
                {
                    // The error state is posted before the shared error handling runs, so the
                    // screen can leave Loading.
                    stateLiveData.value = ViewState.MultiActivationError(it)
                    onError(it)
                }
            )
            .also { addDisposable(it) }
    }

    fun activateWalletTickets(walletItemId: Int, count: Int) {
        activateTicketUseCase
            .activateWalletTicketsByCount(walletItemId, count)
            .subscribeOn(Schedulers.io())
            .observeOn(postExecutionThread.scheduler)
            .doOnSubscribe { stateLiveData.value = ViewState.Loading }
            .subscribe(
                {
                    stateLiveData.value = ViewState.Completed
                },
                {
                    stateLiveData.value = ViewState.MultiActivationError(it)
                    onError(it)
                }
            )
            .also { addDisposable(it) }
    }

    /**
     * Every state is delivered through stateLiveData; Loading is set on start and before each
     * activation.
     */
    sealed class ViewState {
        object NoTickets : ViewState()
        object Loading : ViewState()
        data class MultiActivation(
            val numTicketsAvailableForActivation: Int,
            val expiryInMinutes: Long,
            val ticketExpiryDate: LocalDateTime
        ) : ViewState()

        object Completed : ViewState()

        data class MultiActivationError(
            val error: Throwable
        ) : ViewState()
    }
}
