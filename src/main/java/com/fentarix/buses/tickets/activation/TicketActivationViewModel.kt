/*
 * Drives the ticket activation screen from one reactive pipeline built in initSubscriptions.
 * selectTicket picks the wallet item, and the repository streams that ticket plus, for a carnet
 * ticket, its carnet groups. These are combined with a one-second timer, the activation flag and
 * the user's account id into an ActivationState posted to stateLiveData. activateTicket and
 * refreshWallet are one-off calls whose failures go to errorEvents. Nothing is produced until a
 * ticket id has been selected.
 */
package com.fentarix.buses.tickets.activation

import androidx.lifecycle.MutableLiveData
import app.build.di.getNowUtc
import app.build.di.getTrueLondonNowOrNull
import app.di.util.Optional
import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.buses.common.util.SingleLiveEvent
import com.fentarix.buses.tickets.activation.state.TicketActivationStateBuilder
import com.fentarix.buses.tickets.activation.state.TicketActivator
import com.fentarix.domain.account.AccountManager
import com.fentarix.domain.wallet.WalletRepository
import com.fentarix.domain.wallet.detail.PassengerType
import com.fentarix.domain.wallet.detail.QrCode
import com.fentarix.domain.wallet.detail.TicketColor
import com.fentarix.domain.wallet.detail.UserTicket
import io.reactivex.Observable
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import org.threeten.bp.LocalDateTime

/**
 * Shows one wallet ticket with its QR code; the state is rebuilt every second with the network
 * time, which is null while that time is not known.
 */
class TicketActivationViewModel(
    private val walletRepository: WalletRepository,
    private val activateTicketUseCase: TicketActivator,
    private val accountRepository: AccountManager,
    private val ticketActivationStateUseCase: TicketActivationStateBuilder
) : BaseViewModel() {

    /**
     * Starts as Loading and stays so until the first combined state arrives.
     */
    val stateLiveData = MutableLiveData<ActivationState>().apply { value = ActivationState.Loading }
    val loadingLiveData = MutableLiveData<WalletRefresh>().apply { value = WalletRefresh(false) }
    val errorEvents = SingleLiveEvent<Throwable>()

    /**
     * A BehaviorSubject keeps the last selected id, so the pipeline still receives it even if
     * selectTicket ran before the subscription.
     */
    private val walletItemIdSubject = BehaviorSubject.create<Int>()
    private val activationInProgressSubject = BehaviorSubject.createDefault(false)

    override fun initSubscriptions() {
        super.initSubscriptions()
        // distinctUntilChanged ignores a repeated selection of the same id, and switchMap drops
        // the streams of the previously selected ticket when a new id arrives. The inner switchMap
        // does the same each time the ticket itself changes.
        val ticketChanges = walletItemIdSubject
            .distinctUntilChanged()
            .switchMap { walletItemId ->
                walletRepository.observeUserTicket(walletItemId).distinctUntilChanged().switchMap { ticket ->
                    // A ticket without a carnet is grouped alone.
                    if (ticket.carnetId != null) {
                        walletRepository.observeCarnetsForTicket(ticket.ticketId).map { ticket to it }
                    } else {
                        Observable.just(ticket to emptyMap<String, List<UserTicket>>())
                    }
                }
            }
        // A missing user becomes Optional.Empty, which reaches buildState as a null account id.
        val accountIds = accountRepository.getUserObservable()
            .map { user -> user.value?.let { Optional.Present(it.accountId.toString()) } ?: Optional.Empty }

        // combineLatest emits only once every source has emitted. The timer fires at once and the
        // flag has a default, so the first state waits for a ticket and a user value. After that
        // each tick rebuilds the state. Identical consecutive states are then dropped, but Success
        // carries the current time, so this mostly takes effect while that time is null.
        Observable.combineLatest(
            ticketChanges,
            Observable.interval(0L, 1L, TimeUnit.SECONDS),
            activationInProgressSubject.distinctUntilChanged(),
            accountIds,
            Function4 { tickets: Pair<UserTicket, Map<String, List<UserTicket>>>, _: Long, activationInProgress: Boolean, accountId: Optional<String> ->
                buildState(tickets.first, tickets.second, activationInProgress, accountId.value)
            }
        )
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(postExecutionThread.scheduler)
            .subscribe({ stateLiveData.value = it }, {
                // In RxJava an error ends the stream, so no further states are built after Error
                // is posted.
                stateLiveData.value = ActivationState.Error(it)
                onError(it)
            })
            .disposeOnCleared()
    }

    private fun buildState(
        ticket: UserTicket,
        groupedTicketsByCarnetId: Map<String, List<UserTicket>>,
        activationInProgress: Boolean,
        accountId: String?
    ): ActivationState {
        // The state builder always gets a time, falling back to getNowUtc when
        // getTrueLondonNowOrNull gives null. The QR code lookup and the status receive the
        // nullable time itself.
        val time = getTrueLondonNowOrNull()
        val state = ticketActivationStateUseCase.build(
            ticket, groupedTicketsByCarnetId, emptyList(), time ?: getNowUtc(), activationInProgress
        )
        // Every shown field is taken from the builder's primaryTicket, not directly from the
        // observed ticket.
        val primaryTicket = state.primaryTicket
        val qrCode = primaryTicket.findQrCodeAt(time)
        return ActivationState.Success(
            walletItemId = primaryTicket.walletItemId,
            ticketId = primaryTicket.ticketId,
            carnetId = primaryTicket.carnetId,
            isMultiActivation = primaryTicket.isMultiActivation,
            productName = primaryTicket.product.displayLabel,
            passengerType = primaryTicket.passengerType,
            validityLabel = primaryTicket.product.validityLabel,
            accountId = accountId,
            ticketState = primaryTicket.resolveStatus(time, qrCode),
            time = time,
            expiryDate = primaryTicket.expiryDate,
            qrCode = qrCode,
            ticketColor = primaryTicket.ticketColor,
            availableTicketsForActivation = state.availableTicketsForActivation,
            passengersForPrimaryTicket = state.passengersForPrimaryTicket
        )
    }

    fun selectTicket(walletItemId: Int) {
        walletItemIdSubject.onNext(walletItemId)
    }

    /**
     * The in-progress flag is set only once the activation has gone through and is passed to the
     * state builder with the next tick.
     */
    fun activateTicket(walletItemId: Int) {
        // A failure goes both to errorEvents for the screen and to onError, and leaves the
        // activation flag unchanged.
        activateTicketUseCase.activateWalletTicket(walletItemId)
            .subscribeOn(Schedulers.io())
            .observeOn(postExecutionThread.scheduler)
            .subscribe({ activationInProgressSubject.onNext(true) }, {
                errorEvents.value = it
                onError(it)
            })
            .disposeOnCleared()
    }

    /**
     * Uploads local activations and fetches the wallet again; new QR codes arrive through the
     * observed ticket.
     */
    fun refreshWallet() {
        // The loading flag is true from subscription until the call completes or fails, because
        // doFinally resets it in both cases. The success callback does nothing itself.
        walletRepository.updateOfflineTickets()
            .subscribeOn(Schedulers.io())
            .observeOn(postExecutionThread.scheduler)
            .doOnSubscribe { loadingLiveData.value = WalletRefresh(true) }
            .doFinally { loadingLiveData.value = WalletRefresh(false) }
            .subscribe({}, {
                errorEvents.value = it
                onError(it)
            })
            .disposeOnCleared()
    }

    data class WalletRefresh(val isLoading: Boolean)

    sealed class ActivationState {
        object Loading : ActivationState()
        data class Error(val error: Throwable) : ActivationState()
        data class Success(
            val walletItemId: Int,
            val ticketId: Int,
            val carnetId: String?,
            val isMultiActivation: Boolean,
            val productName: String,
            val passengerType: PassengerType,
            val validityLabel: String,
            val accountId: String?,
            val ticketState: UserTicket.TicketStatus,
            val time: LocalDateTime?,
            val expiryDate: LocalDateTime,
            val qrCode: QrCode?,
            val ticketColor: TicketColor,
            val availableTicketsForActivation: Int,
            val passengersForPrimaryTicket: Int
        ) : ActivationState()
    }
}
