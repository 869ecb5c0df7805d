/*
 * Drives a gift-confirmation screen. Selected wallet item ids are pushed in, the ticket for the
 * first id is looked up, and the result is merged with a gifting-in-progress flag into a UiState.
 * giftTicket transfers the selected tickets to the recipient, saves the recipient, and emits a
 * one-shot success or error event. State stays at Loading until submitWalletItemIds is called, and
 * giftTicket reads the same latest ids.
 */
package com.fentarix.buses.giftticket.confirmgiftrecipient

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.util.RxErrorHandler
import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.buses.common.util.SingleLiveEvent
import com.fentarix.buses.giftticket.ParcelableRecipient
import com.fentarix.domain.account.AccountManager
import com.fentarix.domain.wallet.TicketNotFoundException
import com.fentarix.domain.wallet.TicketNotGiftableException
import com.fentarix.domain.wallet.WalletRepository
import com.fentarix.domain.wallet.detail.Recipient
import com.fentarix.domain.wallet.detail.UserTicket
import com.fentarix.domain.wallet.detail.isValidForGifting
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class ConfirmGiftRecipientViewModel(
    private val walletRepository: WalletRepository,
    private val accountRepository: AccountManager
) : BaseViewModel() {

    private val stateData = MutableLiveData<UiState>()
    val state: LiveData<UiState> = stateData

    private val eventSource = SingleLiveEvent<ViewEvent>()
    val events: LiveData<ViewEvent> = eventSource

    /**
     * Keeps the last submitted list so giftTicket can read it through value; it holds nothing
     * until the first submit.
     */
    private val selectedItemIds: BehaviorSubject<List<Int>> = BehaviorSubject.create()
    /**
     * Starts as false so combineLatest can emit as soon as the first lookup completes.
     */
    private val loading: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    fun submitWalletItemIds(walletItemIds: List<Int>) {
        selectedItemIds.onNext(walletItemIds)
    }

    override fun initSubscriptions() {
        super.initSubscriptions()

        // Only the first id is looked up; the list size becomes the quantity, so [7, 8, 9] looks
        // up 7 and shows quantity 3. switchMapSingle drops a pending lookup when new ids arrive,
        // and an empty list makes first() throw, which ends the stream as a TicketError.
        val transferObs = selectedItemIds
            .distinctUntilChanged()
            .switchMapSingle { walletItemIds ->
                walletRepository
                    .getUserTicket(walletItemIds.first())
                    .map { optionalWalletItem ->
                        walletItemIds to optionalWalletItem.value
                    }
            }
            .distinctUntilChanged()

        // The looked-up ticket is combined with the gifting-in-progress flag into the screen state
        Observable.combineLatest(
            transferObs,
            loading.distinctUntilChanged(),
            { (walletItemIds, walletItem), loading ->
                if (walletItem != null) {
                    // A ticket that exists but fails isValidForGifting becomes a TicketError
                    // rather than TicketFound.
                    if (walletItem.isValidForGifting()) {
                        UiState.TicketFound(walletItem, walletItemIds.size, loading)
                    } else {
                        UiState.TicketError(TicketNotGiftableException)
                    }
                } else {
                    UiState.TicketError(TicketNotFoundException)
                }
            })
            .startWith(UiState.Loading)
            .doOnError { RxErrorHandler.reportError(it) }
            .onErrorReturn { UiState.TicketError(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(postExecutionThread.scheduler)
            .subscribe(Consumer { stateData.postValue(it) }, { RxErrorHandler.reportError(it) })
            .also(::addDisposable)
    }

    /**
     * If transferTickets fails, the Error event is emitted. If only addRecipient fails, its error
     * is reported and swallowed, so the gift still ends in Success.
     */
    fun giftTicket(recipient: ParcelableRecipient) {
        val transferTicketCompletable =
            Completable
                .defer {
                    // defer reads the ids when the gift is subscribed to, not when giftTicket is
                    // called; if no ids were ever submitted, it fails with
                    // TicketNotFoundException.
                    selectedItemIds
                        .value
                        ?.let { walletRepository.transferTickets(it, recipient.recipientId) }
                        ?: Completable.error(TicketNotFoundException)
                }
                .andThen(
                    accountRepository.addRecipient(
                        Recipient(recipient.firstName, recipient.lastName, recipient.email, recipient.recipientId)
                    )
                        .doOnError { RxErrorHandler.reportError(it) }
                        .onErrorComplete()
                )

        // Toggling loading feeds back through combineLatest, re-emitting TicketFound with
        // isGiftingTicket set while the transfer runs.
        transferTicketCompletable
            .subscribeOn(Schedulers.io())
            .observeOn(postExecutionThread.scheduler)
            .doOnSubscribe { loading.onNext(true) }
            .doFinally { loading.onNext(false) }
            .subscribe(
                { eventSource.setEvent(ViewEvent.Success) },
                { error ->
                    RxErrorHandler.reportError(error)
                    eventSource.setEvent(ViewEvent.Error(error))
                }
            )
            .also(::addDisposable)
    }

    sealed class UiState {
        /**
         * quantity is the number of selected ids, not a field of the ticket.
         */
        data class TicketFound(
            val walletItem: UserTicket,
            val quantity: Int,
            val isGiftingTicket: Boolean
        ) : UiState()

        data class TicketError(val e: Throwable) : UiState()

        /**
         * Emitted first via startWith, before any lookup finishes.
         */
        object Loading : UiState()
    }

    sealed class ViewEvent {
        /**
         * Sent through SingleLiveEvent so that it is delivered as a one-time event rather than as
         * lasting state.
         */
        object Success : ViewEvent()

        data class Error(val e: Throwable) : ViewEvent()
    }
}
