/*
 * Turns submitted wallet item ids into a ticket state for a gift screen, and checks a recipient
 * email before looking that recipient up. Ids pushed through submitWalletItemIds fetch the ticket
 * for the first id. That result is combined with a loading flag which validateRecipientEmail
 * raises while its lookup runs, so each ticket state also says whether a recipient lookup is in
 * progress. Ticket state is held in LiveData, while validation and recipient results go out as
 * single-fire events. Ticket states appear only once initSubscriptions has run, but ids submitted
 * earlier are replayed to it.
 */
package com.fentarix.buses.giftticket.addgiftrecipient

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fentarix.data.util.ErrorReporting

import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.buses.common.extension.validateEmail
import com.fentarix.buses.common.util.SingleLiveEvent
import com.fentarix.buses.common.util.ValidationState
import com.fentarix.buses.giftticket.ParcelableRecipient
import com.fentarix.buses.giftticket.ParcelableRecipientMapper
import com.fentarix.domain.account.AccountManager
import com.fentarix.domain.wallet.TicketNotFoundException
import com.fentarix.domain.wallet.TicketNotGiftableException
import com.fentarix.domain.wallet.WalletRepository
import com.fentarix.domain.wallet.detail.UserTicket
import com.fentarix.domain.wallet.detail.isValidForGifting

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import retrofit2.HttpException

class AddGiftRecipientViewModel(
    private val walletRepository: WalletRepository,
    private val accountRepository: AccountManager,
    private val parcelableRecipientMapper: ParcelableRecipientMapper
) : BaseViewModel() {

    private val ticketStateData = MutableLiveData<TicketState>()
    val ticketStateLiveData: LiveData<TicketState> = ticketStateData

    private val recipientEvents = SingleLiveEvent<RecipientState>()
    val recipientStateLiveData: LiveData<RecipientState> = recipientEvents

    private val validationEvents = SingleLiveEvent<ValidationState>()
    val validationLiveData: LiveData<ValidationState> = validationEvents

    /**
     * Holds the latest id list, so a subscription made after submitWalletItemIds still receives
     * it.
     */
    private val walletItemIdsSubject = BehaviorSubject.create<List<Int>>()
    /**
     * Starts at false so combineLatest can emit as soon as the first ticket arrives, before any
     * email lookup.
     */
    private val loadingSubject = BehaviorSubject.createDefault(false)

    fun submitWalletItemIds(walletItemIds: List<Int>) {
        walletItemIdsSubject.onNext(walletItemIds)
    }

    override fun initSubscriptions() {
        super.initSubscriptions()
        // switchMapSingle drops a pending ticket fetch when a new id list arrives. Only the first
        // id is looked up, and the list size becomes the quantity, e.g. ids [7, 8, 9] show ticket
        // 7 with quantity 3.
        val disposable =
            Observable.combineLatest(
                walletItemIdsSubject.distinctUntilChanged()
                    .switchMapSingle { idList ->
                        walletRepository.getUserTicket(idList.first())
                            .map { wallet ->
                                Pair(idList, wallet.value)
                            }
                    }
                    .distinctUntilChanged(),
                loadingSubject.distinctUntilChanged(),
                { walletItemsResult, isLoading ->
                    val walletItems = walletItemsResult.first
                    // Null when the repository found no ticket for the id, which leads to
                    // TicketNotFoundException below.
                    val walletItem = walletItemsResult.second

                    if (walletItem != null) {
                        val isGiftable = walletItem.isValidForGifting()
                        if (isGiftable) {
                            // A change in the loading flag alone re-emits this state, e.g. true
                            // and then false around one email lookup.
                            TicketState.TicketFound(walletItem, walletItems.size, isLoading)
                        } else {
                            TicketState.TicketError(TicketNotGiftableException)
                        }
                    } else {
                        TicketState.TicketError(TicketNotFoundException)
                    }
                }
            )
                .startWith(TicketState.IdleTicketState)
                .doOnError(ErrorReporting::logException)
                .onErrorReturn {
                    // Once this state is emitted the stream completes, so later id lists or
                    // loading changes produce no further ticket states.
                    TicketState.TicketError(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.scheduler)
                .subscribe({ ticketStateData.postValue(it) }, ErrorReporting::logException)

        addDisposable(disposable)
    }

    fun validateRecipientEmail(email: String) {
        val disposable = accountRepository.userObservable
            .firstOrError()
            .flatMap { user ->
                val currentUserEmail = user.value?.email
                // A null or empty account email skips this self-gift check, and the email then
                // goes straight to format validation.
                if (!currentUserEmail.isNullOrEmpty() && currentUserEmail == email) {
                    // The error raised next only reaches ErrorReporting. The screen sees this
                    // INVALID state but receives no recipient event.
                    validationEvents.postValue(ValidationState.INVALID)
                    Single.error(IllegalArgumentException("Can't gift tickets to your own email address"))
                } else {
                    // Format validation is posted whether it passes or fails, so the screen can
                    // show the result before any lookup.
                    val emailValidationResult = validateEmail(email)
                    validationEvents.postValue(emailValidationResult)

                    if (emailValidationResult == ValidationState.VALID) {
                        accountRepository.checkEmail(email)
                            .map { optionalRecipient ->
                                val recipientState = optionalRecipient.value
                                    ?.let {
                                        // A null result from the mapper also ends in
                                        // RecipientEmpty, the same as no account found for the
                                        // email.
                                        parcelableRecipientMapper.map(it)?.let { translatedUser ->
                                            RecipientState.Success(translatedUser)
                                        }
                                    }
                                    ?: RecipientState.RecipientEmpty

                                recipientState
                            }
                            .onErrorResumeNext {
                                when (it) {
                                    // HTTP failures become an error state instead of failing the stream
                                    is HttpException -> Single.just(RecipientState.Error(it))
                                    else -> Single.error(it)
                                }
                            }
                            .doOnSuccess { recipientEvents.postValue(it) }
                    } else {
                        // The error ends the chain here and is only logged, so no recipient event
                        // is posted for a malformed email.
                        Single.error(IllegalStateException("Invalid email entered, cannot fetch user"))
                    }
                }
            }
            .doOnSubscribe {
                // Raised on subscription, so the flag also covers the fetch of the current user,
                // not only the email lookup.
                loadingSubject.onNext(true)
            }
            .doFinally {
                // doFinally runs on success, error or disposal, so the flag always returns to
                // false when the chain ends.
                loadingSubject.onNext(false)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(postExecutionThread.scheduler)
            .subscribe({ }, ErrorReporting::logException)

        addDisposable(disposable)
    }

    /**
     * States published through ticketStateLiveData.
     */
    sealed class TicketState {
        data class TicketFound(
            val walletItem: UserTicket,
            val quantity: Int,
            val isLoadingRecipient: Boolean
        ) : TicketState()

        /**
         * Emitted first through startWith, before any ticket has loaded.
         */
        object IdleTicketState : TicketState()
        data class TicketError(val e: Throwable) : TicketState()
    }

    sealed class RecipientState {
        /**
         * Posted only when the lookup found an account and the mapper turned it into a
         * ParcelableRecipient.
         */
        data class Success(val recipient: ParcelableRecipient) : RecipientState()
        object RecipientEmpty : RecipientState()
        data class Error(val e: Throwable) : RecipientState()
    }
}
