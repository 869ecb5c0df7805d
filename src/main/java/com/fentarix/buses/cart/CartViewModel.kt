/*
 * Drives the cart screen by merging cart items, ticket selection, checkout mode, payment method,
 * user and promotion into one CartViewState posted to viewState, and by running removals,
 * refreshes and payments. Cart items flow through cartItemsResults, which pairs them with the
 * selection and checkout flag and turns each combination into CartTicketItems; initSubscriptions
 * then combines that with the other sources. BehaviorSubjects hold the mutable UI state that the
 * public methods push into, and one-shot outcomes leave through SingleLiveEvents. viewState is
 * written only by the subscription made in initSubscriptions, and loadingSubject, which both
 * refreshes and payments set, pauses cart item updates while true.
 */
package com.fentarix.buses.cart

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.di.util.Optional
import app.di.util.Resource
import app.di.util.RxErrorHandler
import app.di.util.isError
import app.di.util.isLoading
import app.cart2.UserCartItem
import app.cart2.CartRepository
import app.cart2.PromotionRepository
import app.di.factories.init.DensityInitLoader
import app.tickets.repo.TicketRepository
import app.user.model.User
import com.fentarix.buses.cart.checkout.GooglePayCheckoutUseCase
import com.fentarix.buses.cart.checkout.PayUseCase
import com.fentarix.buses.cart.checkout.CheckoutException
import com.fentarix.buses.common.base.BaseApplication
import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.buses.common.extension.cacheResult
import com.fentarix.buses.common.extension.isZero
import com.fentarix.buses.common.util.SingleLiveEvent
import com.fentarix.data.common.network.interceptor.NoConnectivityException
import com.fentarix.domain.account.AccountManager
import com.fentarix.domain.common.SettingsResolver
import com.fentarix.domain.common.fireAndForget
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.functions.Function7
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.net.ConnectException

class CartViewModel(
        private val cartRepository: CartRepository,
        private val remoteConfiguration: SettingsResolver,
        private val accountRepository: AccountManager,
        private val payUseCase: PayUseCase,
        private val googlePayUseCase: GooglePayCheckoutUseCase,
        private val createCartTicketItemUseCase: CartTicketLoader,
        private val getPaymentMethodUseCase: CartPaymentMethodProvider,
        private val promoCodeRepository: PromotionRepository,
        private val ticketRepository: TicketRepository,
        private val initUserCases: DensityInitLoader,
        application: BaseApplication
) : BaseViewModel() {

    private val viewState = MutableLiveData<CartViewState>()
    /**
     * Emits one CheckoutResult per finished payment attempt from subscribePayment; a cancelled
     * payment emits nothing.
     */
    private val paymentResults = SingleLiveEvent<CheckoutResult>()

    private val addTicketEvents: SingleLiveEvent<CartTicketLoader.TicketClick> = SingleLiveEvent()
    private val clearCartEvents: SingleLiveEvent<Unit> = SingleLiveEvent()
    private val removeTicketsErrorEvents: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * Tickets picked for removal during checkout. Each change pushes a whole new set, and a set
     * equal to the previous one is dropped by distinctUntilChanged downstream.
     */
    private val selectedTicketIds = BehaviorSubject.createDefault<Set<CartTicketRemovalIdentifier>>(emptySet())
    private val processingSubject = BehaviorSubject.createDefault(false)
    private val checkingOutSubject = BehaviorSubject.createDefault(false)
    /**
     * True while a refresh or a payment runs; while it is true, cartItemsResults takes no new cart
     * item emissions.
     */
    private val loadingSubject = BehaviorSubject.createDefault(false)
    /**
     * Read in initSubscriptions as the fourth Boolean of the combine, where true keeps the state
     * at Loading.
     */
    private val selectedPaymentMethodSubject = BehaviorSubject.createDefault(false)
    private val selectedPaymentMethod = getPaymentMethodUseCase.paymentMethods
    /**
     * Each latest triple of cart items, selection and checkout flag becomes a Single.
     * switchMapSingle disposes a load that is still running when a newer triple arrives, so
     * toggling two tickets quickly drops the first load and only the newest list is emitted.
     */
    private val cartItemsResults: Observable<Resource<List<CartTicketItem>>> = Observable.combineLatest(
            cartRepository.observeCartItems()
                    .distinctUntilChanged()
                    // cart updates are paused while a payment is in progress
                    .compose(ObservableTransformer<List<UserCartItem>, List<UserCartItem>> { obs ->
                        loadingSubject.switchMap { isPendingCheckout ->
                            if (isPendingCheckout) Observable.never<List<UserCartItem>>() else obs
                        }
                    }),
            selectedTicketIds.distinctUntilChanged(),
            checkingOutSubject.distinctUntilChanged(),
            Function3<List<UserCartItem>, Set<CartTicketRemovalIdentifier>, Boolean, Single<List<CartTicketItem>>> { cartItems, selectedTicketsById, isCheckingOut ->
                if (cartItems.isEmpty()) {
                    // An empty cart skips the loader and yields an empty list at once.
                    Single.just(emptyList())
                } else {
                    // The loader gets a callback through which it can push a TicketClick into
                    // addTicketEvents.
                    createCartTicketItemUseCase.loadCartTickets(cartItems, selectedTicketsById, isCheckingOut) {
                        addTicketEvents.value = it
                    }
                }
            })
            .switchMapSingle { it }
            .distinctUntilChanged()
            .cacheResult(onError = { onError(it) })
    private val priceChangedEvents: SingleLiveEvent<Boolean> = SingleLiveEvent()

    private var cartCount: String? = null

    fun getViewState() = viewState

    fun getAddTicketEvents() = addTicketEvents

    fun getClearCartEvents() = clearCartEvents

    fun getRemoveTicketsErrorEvents() = removeTicketsErrorEvents

    fun getPriceChangedEvents() = priceChangedEvents

    fun getPaymentResults() = paymentResults

    fun isPromoEnabled() = remoteConfiguration.isPromoEnabled()

    /**
     * False for Loading and Error states, and for Success unless its isPendingCheckout is set.
     */
    fun isCheckoutReady() = (viewState.value as? CartViewState.Success)?.isPendingCheckout ?: false

    fun fetchSelectedPaymentMethod() {
        getPaymentMethodUseCase.loadCompletable
                .subscribeOn(Schedulers.io())
                .fireAndForget {
                    // The original cause is logged, but what is reported is
                    // PaymentMethodUpdateException.
                    Timber.e(it, "Failed to update selected payment method")
                    RxErrorHandler.reportError(PaymentMethodUpdateException)
                }
    }

    fun clearPromoCode() {
        promoCodeRepository.clear()
    }

    fun removeSelectedTickets() {
        // One removal Completable per selected ticket's dbId. mergeDelayError runs them all and
        // signals an error only after every removal has finished, so one failure does not stop the
        // others.
        val cartItems = selectedTicketIds.value?.map { cartRepository.removeLocalCartItem(it.dbId) }

        val disposable = Completable.mergeDelayError(cartItems)
                .doOnComplete {
                    // Leaving checkout mode and clearing the selection happen only when every
                    // removal succeeded; clearCartEvents fires in either case.
                    checkingOutSubject.onNext(false)
                    selectedTicketIds.onNext(emptySet())
                }
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.scheduler)
                .doFinally { clearCartEvents.setEvent(Unit) }
                .subscribe(
                        { },
                        { e ->
                            removeTicketsErrorEvents.setEvent(Unit)
                            RxErrorHandler.reportError(e)
                        })
        addDisposable(disposable)
    }

    override fun onResume() {
        super.onResume()

        // Runs device initialisation on every resume on the io scheduler; failures are only
        // reported.
        initUserCases.initForDevice()
                .subscribeOn(Schedulers.io())
                .fireAndForget(RxErrorHandler::reportError)
    }

    fun selectAllTickets() {
        // Takes the current cart snapshot once and selects every item in it; duplicate identifiers
        // collapse in the Set.
        val disposable = cartRepository.observeCartItems()
                .firstOrError()
                .map { items ->
                    items.map { CartTicketRemovalIdentifier(it.dbId, it.ticketId, it.ticket?.groupingId) }.toSet()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.scheduler)
                .subscribe(selectedTicketIds::onNext, ::onError)
        addDisposable(disposable)
    }

    fun refreshTickets() {
        // While loadingSubject is true, cart item updates are paused. A successful refresh fires
        // priceChangedEvents with true.
        val disposable = ticketRepository.refreshCart()
                .doOnSubscribe { loadingSubject.onNext(true) }
                .doFinally { loadingSubject.onNext(false) }
                .observeOn(postExecutionThread.scheduler)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            priceChangedEvents.setEvent(true)
                        },
                        {
                            // Errors are only logged, so a failed refresh sends no event.
                            Timber.e(it)
                        })

        addDisposable(disposable)
    }

    fun setCheckingOut(checkingOut: Boolean) {
        // Repeating the current mode is a no-op, so neither the selection nor the flag is
        // re-emitted.
        if (checkingOutSubject.value == checkingOut) return

        if (!checkingOut) {
            // The selection is cleared before the flag changes, so cartItemsResults never rebuilds
            // with checkout off while the old selection is still set.
            selectedTicketIds.onNext(emptySet())
        }

        checkingOutSubject.onNext(checkingOut)

        when {
            viewState.value is CartViewState.Success -> {
                val state = viewState.value as CartViewState.Success

                // With exactly one ticket in the cart, that ticket is selected automatically on
                // either transition. For example, a one-item cart gets its item selected when
                // checkout opens.
                if (state.cartTicketItems.size == 1) {
                    selectAllTickets()
                }
            }
            else -> { }
        }
    }

    override fun initSubscriptions() {
        super.initSubscriptions()

        // combineLatest emits only after all seven sources have emitted once, so startWith
        // supplies Loading until then. A stream error is passed to onError and replaced by a
        // single Error state.
        val disposable = Observable.combineLatest(
                cartItemsResults.distinctUntilChanged(),
                selectedPaymentMethod.distinctUntilChanged(),
                loadingSubject.distinctUntilChanged(),
                selectedPaymentMethodSubject.distinctUntilChanged(),
                processingSubject.distinctUntilChanged(),
                accountRepository.userObservable,
                promoCodeRepository.observePromotion(),
                Function7<Resource<List<CartTicketItem>>, Resource<PaymentMethod>, Boolean, Boolean, Boolean, Optional<User>, Optional<PromotionRepository.Promotion>, CartViewState> { cartTicketItemsResult, selectedPaymentMethodResult, isPaying, isRefreshing, isProcessing, user, promotion ->
                    if (!isRefreshing && !cartTicketItemsResult.isLoading()) {
                        // Success needs both resources to be free of errors; an error in either
                        // gives CartViewState.Error.
                        if (!cartTicketItemsResult.isError() && !selectedPaymentMethodResult.isError()) {
                            // cartCount keeps the string form of the ticket count from the latest
                            // Success.
                            cartCount = ticketCount(cartTicketItemsResult.dataOrNull!!).toString()
                            CartViewState.Success(
                                    selectedPaymentMethodResult.dataOrNull,
                                    cartTicketItemsResult.dataOrNull!!,
                                    isPaying,
                                    user is Optional.Present,
                                    promotion.value?.code,
                                    promotion.value?.description,
                                    promotion.value?.error,
                                    promotion.value?.isApplied == true,
                                    isProcessing,
                                    user.value?.isBlocked == true)
                        } else {
                            CartViewState.Error
                        }
                    } else {
                        CartViewState.Loading
                    }
                })
                .doOnError(::onError)
                .onErrorReturnItem(CartViewState.Error)
                .startWith(CartViewState.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.scheduler)
                .subscribe({ viewState.value = it }, ::onError)
        addDisposable(disposable)

        // Starts loading the payment method once the state stream is subscribed.
        fetchSelectedPaymentMethod()
    }

    fun startPayment(activity: AppCompatActivity, amount: Double, paymentMethod: PaymentMethod) {
        // A zero amount clears the checkout without charging, whatever the method. Otherwise,
        // cards with threeDSecure go through checkoutWithAmount and the rest through
        // checkoutWithToken. For example, a 3-D Secure CreditCard at 12.5 calls
        // checkoutWithAmount(activity, token, 12.5). A null token becomes an empty string.
        val completable: Completable = if (amount.isZero()) {
            payUseCase.clearCheckout()
        } else when (paymentMethod) {
            is PaymentMethod.CreditCard -> if (paymentMethod.threeDSecure) {
                payUseCase.checkoutWithAmount(activity, paymentMethod.token.orEmpty(), amount)
            } else {
                payUseCase.checkoutWithToken(activity, paymentMethod.token.orEmpty())
            }
            is PaymentMethod.PayPal -> payUseCase.checkoutWithToken(activity, paymentMethod.token.orEmpty())
            is PaymentMethod.GooglePay -> googlePayUseCase.payWithGooglePay(activity, amount)
            is PaymentMethod.VisaCheckoutCard -> if (paymentMethod.threeDSecure) {
                payUseCase.checkoutWithAmount(activity, paymentMethod.token.orEmpty(), amount)
            } else {
                payUseCase.checkoutWithToken(activity, paymentMethod.token.orEmpty())
            }
            is PaymentMethod.None -> Completable.error(CheckoutException.UnsupportedException)
        }

        completable.subscribePayment()
    }

    fun toggleTicketSelection(ticketIdentifier: CartTicketRemovalIdentifier) {
        // Flips membership: with {A}, toggling A gives {} and toggling B gives {A, B}; a null
        // current value counts as empty.
        val selection = selectedTicketIds.value.orEmpty()

        when {
            !selection.contains(ticketIdentifier) -> selectedTicketIds.onNext(selection + ticketIdentifier)
            else -> selectedTicketIds.onNext(selection - ticketIdentifier)
        }
    }

    private fun Completable.subscribePayment() {
        // Set before subscribing, so cart updates pause from the moment payment starts. doFinally
        // resets it after success, error or disposal.
        loadingSubject.onNext(true)

        val disposable = this
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.scheduler)
                .doOnComplete { cartRepository.clearCart().fireAndForget(RxErrorHandler::reportError) }
                .doFinally { loadingSubject.onNext(false) }
                .subscribe(
                        {
                            // clearCart is started in doOnComplete just before this Pending event
                            // and is not waited for.
                            paymentResults.setEvent(CheckoutResult.Pending)
                        },
                        {
                            RxErrorHandler.reportError(it)
                            // Every error is reported, cancellations included. A ConnectException
                            // is shown as NoConnectivityException, and other errors pass through
                            // unchanged.
                            when (it) {
                                is ConnectException -> paymentResults.setEvent(CheckoutResult.Error(NoConnectivityException))
                                is CheckoutException.CancelledException -> {
                                    // a cancelled payment is not reported
                                }
                                else -> paymentResults.setEvent(CheckoutResult.Error(it))
                            }
                        }
                )

        addDisposable(disposable)
    }

    fun selectTicket(ticketIdentifier: CartTicketRemovalIdentifier) {
        when {
            // In checkout mode a tap toggles the selection. Otherwise it opens the ticket only
            // when zoneId is non-null, and a null zoneId does nothing.
            checkingOutSubject.value == true -> toggleTicketSelection(ticketIdentifier)
            else -> ticketIdentifier.zoneId?.let {
                addTicketEvents.value = CartTicketLoader.TicketClick(it, ticketIdentifier.ticketId)
            }
        }
    }

    fun setProcessing(processing: Boolean) {
        // Feeds the processing flag into the view state combine, which passes it on into Success.
        processingSubject.onNext(processing)
    }
}
