/*
 * Backs the purchased-tickets screen by merging wallet items, cart state, the show-all and
 * journey-filter flags and the active journey into a ticket list published through viewState.
 * initSubscriptions builds that combined stream and keeps it until the view model is cleared. The
 * UI changes the filters by pushing values into two BehaviorSubjects that feed the stream. The
 * other public methods each run a single request and report the outcome through one-shot events
 * such as activationError, refreshError, ticketAction, openCategoryList and selectZoneInfo,
 * setting them on the post-execution scheduler.
 */
package com.fentarix.buses.tickets.purchasedtickets

import androidx.lifecycle.MutableLiveData
import app.auth.state.UserStateProvider
import app.auth.state.UserStateStreams
import app.journey2.JourneyRepository
import app.location.LocationRepository
import app.ticket.product.TicketsCategory
import app.ticket.ui.TicketAction
import app.tickets.repo.TicketRepository
import com.fentarix.buses.common.extension.wrapResult
import com.fentarix.buses.common.util.SingleLiveEvent
import com.fentarix.buses.tickets.activation.state.TicketActivator
import com.fentarix.buses.tickets.purchase.base.BasePurchaseViewModel
import app.di.util.Optional
import app.di.util.Resource
import app.di.util.RxErrorHandler
import com.fentarix.domain.account.AccountManager
import app.cart2.CartRepository
import com.fentarix.domain.common.SettingsResolver
import com.fentarix.domain.common.fireAndForget
import com.fentarix.domain.wallet.WalletRepository
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function5
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class PurchasedTicketsViewModel(
    private val walletRepository: WalletRepository,
    private val ticketListItemComposer: TicketListItemComposer,
    private val activateTicketUseCase: TicketActivator,
    private val accountRepository: AccountManager,
    private val ticketRepository: TicketRepository,
    private val cartRepository: CartRepository,
    private val journeyRepository: JourneyRepository,
    locationUseCase: LocationRepository,
    remoteConfiguration: SettingsResolver,
    userStateUseCase: UserStateProvider,
    logoutUseCase: UserStateStreams

) : BasePurchaseViewModel(
    cartRepository,
    locationUseCase,
    remoteConfiguration,
    accountRepository,
    userStateUseCase,
    logoutUseCase
) {
    /**
     * ticketItemsResult carries the loading, success or error state of the list; isRefreshingData
     * is changed only by refreshWallet through copy, so the current list survives a refresh.
     */
    data class ViewState(
        val ticketItemsResult: Resource<List<TicketListItem>>,
        val isRefreshingData: Boolean = false
    )

    /**
     * Pairs the categories with the catalogue size so loadCategories can decide where to navigate
     * from a single emission.
     */
    private data class TicketsStateResult(
        val ticketCategories: List<TicketsCategory>,
        val numPromotedTickets: Int
    )

    data class SelectZoneInfo(val categoryId: Int, val categoryLabel: String?)

    companion object

    val viewState = MutableLiveData<ViewState>()
    val activationError = SingleLiveEvent<Throwable>()
    val refreshError = SingleLiveEvent<Unit>()
    val ticketAction = SingleLiveEvent<TicketAction>()
    val openCategoryList = SingleLiveEvent<Unit>()
    val selectZoneInfo = SingleLiveEvent<SelectZoneInfo>()

    /**
     * Starts at false because combineLatest emits nothing until every source has emitted, so the
     * list can appear without any UI action.
     */
    private val showAllSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val journeyFilterSubject = BehaviorSubject.createDefault(false)

    init {
        // The Loading state is set before any subscription runs, so refreshWallet's copy has a
        // non-null value to update.
        viewState.value =
            ViewState(Resource.Loading())
    }

    fun activateTicket(ticketId: Int) {
        activateTicketUseCase.activateWalletTicket(ticketId)
            .observeOn(postExecutionThread.scheduler)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {},
                {
                    // The error is sent as a one-shot event for the screen and also passed to the
                    // shared onError handling.
                    activationError.value = it
                    onError(it)
                }
            )
            .disposeOnCleared()
    }

    override fun initSubscriptions() {
        super.initSubscriptions()
        // switchMap drops the previous timer whenever the wallet items change, and the zero
        // initial delay re-emits the new items at once. replay(1) with refCount shares one
        // upstream subscription and gives the latest items to a late subscriber.
        val walletItemsObservable = walletRepository
            .observeWalletItemsByCarnet()
            .switchMap { walletItemsByCarnetId ->
                // Re-emit the current wallet items every 10 seconds
                Observable.interval(0, 10, TimeUnit.SECONDS)
                    .share()
                    .map { walletItemsByCarnetId }
            }
            .replay(1)
            .refCount()

        val cartStateObservable = cartRepository.observeCartState()
        val showAllObservable = showAllSubject.hide()
        val journeyFilterObservable = journeyFilterSubject.hide()

        // distinctUntilChanged keeps a repeated equal journey from rebuilding the list.
        val activeJourneyObservable =
            journeyRepository.activeJourneyObservable.distinctUntilChanged()

        // After all five sources have emitted once, any change in one of them calls
        // buildPurchasedTickets with the latest value of each, in the order listed.
        Observable.combineLatest(
            walletItemsObservable,
            cartStateObservable,
            showAllObservable,
            journeyFilterObservable,
            activeJourneyObservable,
            Function5(ticketListItemComposer::buildPurchasedTickets)
        )
            .wrapResult(errorBlock = { RxErrorHandler.reportError(it) })
            .observeOn(postExecutionThread.scheduler)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // Each result replaces the whole state, which also resets isRefreshingData to
                    // its default of false.
                    viewState.value = ViewState(
                        it
                    )
                },
                {
                    viewState.value = ViewState(Resource.Error(it))
                    onError(it)
                }
            )
            .disposeOnCleared()
    }

    fun loadCategories() {
        // firstOrError takes only the first categories and catalogue-size pair and then disposes
        // both sources.
        Observable.combineLatest(
            ticketRepository.observeCategories(),
            ticketRepository.observeCatalogue().map { it.size },
            BiFunction(::TicketsStateResult)
        )
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(postExecutionThread.scheduler)
            .subscribe(
                {
                    // For example, one category and zero promoted tickets opens zone selection for
                    // that category directly. Two categories, any promoted ticket, or an empty
                    // category list opens the category list instead.
                    if (it.ticketCategories.size == 1 && it.numPromotedTickets == 0) {
                        selectZoneInfo.value = SelectZoneInfo(
                            it.ticketCategories.first().categoryId,
                            it.ticketCategories.first().label
                        )
                    } else {
                        openCategoryList.value = Unit
                    }
                },
                ::onError
            ).disposeOnCleared()
    }

    fun refreshWallet() {
        walletRepository.updateOfflineTickets()
            .subscribeOn(Schedulers.io())
            .observeOn(postExecutionThread.scheduler)
            .doOnSubscribe {
                // copy changes only the refresh flag and keeps the current list result.
                viewState.value = viewState.value?.copy(isRefreshingData = true)
            }.doOnComplete {
                viewState.value = viewState.value?.copy(isRefreshingData = false)
            }
            .fireAndForget {
                refreshError.value = Unit
                RxErrorHandler.reportError(it)
            }
    }

    fun showAllRecentTickets() {
        // Nothing here ever emits false, so once the full list is shown it stays shown for the
        // life of the view model.
        showAllSubject.onNext(true)
    }

    fun setJourneyFilterOn(value: Boolean) {
        journeyFilterSubject.onNext(value)
    }

    fun showTicket(walletItemId: Int) {
        accountRepository
            .getUserObservable()
            .firstOrError()
            .observeOn(postExecutionThread.scheduler)
            .subscribeOn(Schedulers.io())
            .subscribe({
                // ShowTicket is sent only for a present, non-null user who is not blocked. Every
                // other case falls through to NoAction, so each call produces exactly one action.
                if (it is Optional.Present) {
                    val user = it.value
                    if (user != null && !user.isBlocked) {
                        ticketAction.value = TicketAction.ShowTicket(walletItemId)
                        return@subscribe
                    }
                }
                ticketAction.value = TicketAction.NoAction
            }, ::onError)
            .disposeOnCleared()
    }

}
