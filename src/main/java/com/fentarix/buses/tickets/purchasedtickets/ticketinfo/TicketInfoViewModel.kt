/*
 * Shows one purchased ticket and its zone map in a map bottom sheet, and lets the user activate
 * that ticket. Callers push a wallet item id and a zone id into behavior subjects, and
 * initSubscriptions connects them to streams that fill the viewState and zoneData LiveData. The
 * ticket stream combines the ticket, its carnet group map, a one-second clock and the
 * activation-in-progress flag, then turns the builder's result into a ViewState. Because the
 * subjects keep their latest value, ids set before initSubscriptions still reach the streams once
 * they subscribe.
 */
package com.fentarix.buses.tickets.purchasedtickets.ticketinfo

import androidx.lifecycle.MutableLiveData
import app.build.di.getNowUtc
import com.fentarix.data.util.ErrorReporting
import app.di.util.Optional
import app.di.util.Resource
import app.address.PlacesAddressRepository
import app.geo.Geocoding
import app.location.LocationRepository
import com.fentarix.buses.common.base.BaseMapBottomSheetViewModel
import com.fentarix.buses.common.extension.wrapResult
import com.fentarix.buses.common.util.SingleLiveEvent
import com.fentarix.buses.tickets.activation.state.TicketActivationStateBuilder
import com.fentarix.buses.tickets.activation.state.TicketActivator
import com.fentarix.buses.tickets.purchase.zones.ZonePurchaseViewModel
import com.fentarix.domain.common.PreferencesStore
import com.fentarix.domain.common.SettingsResolver
import com.fentarix.domain.wallet.WalletRepository
import com.fentarix.domain.wallet.detail.PassengerType
import com.fentarix.domain.wallet.detail.TicketColor
import com.fentarix.domain.wallet.detail.UserTicket
import com.fentarix.domain.wallet.detail.isGiftedAway
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import org.threeten.bp.LocalDateTime

class TicketInfoViewModel(
    private val walletRepository: WalletRepository,
    private val zonesUseCase: ZonePurchaseViewModel,
    private val activateTicketUseCase: TicketActivator,
    private val ticketActivationStateUseCase: TicketActivationStateBuilder,
    remoteConfiguration: SettingsResolver,
    locationUseCase: LocationRepository,
    geocoderRepository: Geocoding,
    addressRepository: PlacesAddressRepository,
    appPreferences: PreferencesStore
) : BaseMapBottomSheetViewModel(
    remoteConfiguration,
    locationUseCase,
    geocoderRepository,
    addressRepository,
    appPreferences
) {
    /**
     * Starts as Loading and stays so until the ticket, its carnet map and the first clock tick
     * have all emitted at least once.
     */
    val viewState = MutableLiveData<Resource<ViewState>>().apply {
        setValue(Resource.Loading())
    }
    val zoneData = MutableLiveData<ZonePurchaseViewModel.ZoneWithMapData>()

    /**
     * Repeating the current id has no effect because distinctUntilChanged filters it; a new id
     * makes switchMap drop the previous ticket's streams.
     */
    private val walletItemIdSubject = BehaviorSubject.create<Int>()
    private val zoneIdSubject = BehaviorSubject.create<Int>()
    /**
     * Fires once per failed activation, separately from the general onError handling.
     */
    val exceptionEvents = SingleLiveEvent<Throwable>()

    /**
     * Pairs the ticket being shown with its carnet group map, which is empty when the ticket has
     * no carnet.
     */
    private data class TicketActivationData(
        val originalTicket: UserTicket,
        val groupedTicketsByCarnetId: Map<String, List<UserTicket>>
    )

    /**
     * Starts false and becomes true once an activation call succeeds; the ticket stream rebuilds
     * its state when this changes.
     */
    private val activationInProgressSubject = BehaviorSubject.createDefault(false)

    /**
     * The combined stream below rebuilds the state on every change and every second, starting at
     * once because the interval's initial delay is 0. Its distinctUntilChanged drops ticks that
     * give an equal state, so viewState changes only when something visible changes.
     */
    private fun observeTicketState() {
        // replay(1).refCount() lets the carnet lookup and the combineLatest share a single
        // repository subscription for the ticket instead of opening two.
        val ticketActivationDataChanges = walletItemIdSubject
            .distinctUntilChanged()
            .switchMap { walletItemId ->
                walletRepository.observeUserTicket(walletItemId)
                    .replay(1)
                    .refCount()
                    .distinctUntilChanged()
                    .let { generalTicketState ->
                        generalTicketState
                            .map { ticket ->
                                if (ticket.carnetId != null) {
                                    // Only the ticket id is kept, so the carnet query restarts
                                    // only when the id or the ticket's carnet membership changes,
                                    // not on every ticket update.
                                    Optional.Present(ticket.ticketId)
                                } else {
                                    // A ticket without a carnet maps to an empty map below, so
                                    // combineLatest still gets its second input and can emit.
                                    Optional.Empty
                                }
                            }
                            .distinctUntilChanged()
                            .switchMap { ticketIdOptional ->
                                ticketIdOptional.value?.let { ticketId ->
                                    walletRepository.observeCarnetsForTicket(ticketId)
                                } ?: Observable.just(emptyMap())
                            }
                            .let { hasTickets ->
                                Observable.combineLatest(
                                    generalTicketState.distinctUntilChanged(),
                                    hasTickets.distinctUntilChanged(),
                                    BiFunction { a: UserTicket, b: Map<String, List<UserTicket>> ->
                                        TicketActivationData(a, b)
                                    }
                                )
                            }
                    }
            }

        // The state is rebuilt every second with the current time
        val subscription = Observable.combineLatest(
            ticketActivationDataChanges,
            Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .map { getNowUtc() },
            activationInProgressSubject.distinctUntilChanged(),
            Function3 { ticketActivationData: TicketActivationData,
                        now: LocalDateTime,
                        activationInProgress: Boolean ->
                ticketActivationStateUseCase.build(
                    ticketActivationData.originalTicket,
                    ticketActivationData.groupedTicketsByCarnetId,
                    emptyList(),
                    now,
                    activationInProgress
                )
            }
        )
            .distinctUntilChanged()
            .wrapResult(
                errorBlock = { onError(it) }
            )
            .map { carnetWalletState ->
                carnetWalletState.map { state ->
                    ViewState(
                        state.primaryTicket,
                        state.passengersForPrimaryTicket,
                        state.ticketsInGroup,
                        state.availableTicketsForActivationInGroup,
                        state.availableTicketsForActivation
                    )
                }
            }
            .observeOn(postExecutionThread.scheduler)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // setValue must run on the main thread, which depends on the observeOn to
                    // postExecutionThread's scheduler above.
                    viewState.setValue(it)
                },
                ::onError
            )

        addDisposable(subscription)
    }

    /**
     * Zone errors are only logged; they do not reach viewState, and after an error this stream
     * stops emitting.
     */
    private fun observeZone() {
        val zoneChanges = zoneIdSubject
            .distinctUntilChanged()
            .switchMap(zonesUseCase::observeZoneWithMapData)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(postExecutionThread.scheduler)
            .subscribe(
                { zoneWithMapData ->
                    zoneData.setValue(zoneWithMapData)
                },
                ErrorReporting::logException
            )

        addDisposable(zoneChanges)
    }

    override val consumesBackPress = true
    /**
     * The sheet is set to Collapsed before the streams start. Each call adds new subscriptions, so
     * this is meant to run once.
     */
    override fun initSubscriptions() {
        onSheetStateChanged(BaseMapBottomSheetViewModel.State.Collapsed)
        observeZone()
        observeTicketState()
    }

    /**
     * Consumed by the ticket stream; the id is treated as a wallet item id, not a ticket id.
     */
    fun setWalletItemId(walletItemId: Int) {
        walletItemIdSubject.onNext(walletItemId)
    }

    /**
     * Consumed by observeZone; repeating the same zone id does not reload the zone.
     */
    fun setZoneId(zoneId: Int) {
        zoneIdSubject.onNext(zoneId)
    }

    override fun onSheetStateChanged(bottomSheetState: BaseMapBottomSheetViewModel.State) {
        // The base class's sheetState is set directly, so the reported state is shown as it is.
        sheetState.setValue(bottomSheetState)
    }

    /**
     * Data class equality is what lets the distinctUntilChanged in the state stream skip identical
     * per-second rebuilds.
     */
    data class ViewState(
        val walletItemId: Int,
        val ticketId: Int,
        val carnetId: String?,
        val passengersForPrimaryTicket: Int,
        val ticketsInGroup: Int,
        val isMultiActivation: Boolean,
        val availableTicketsForActivationInGroup: Int,
        val availableTicketsForActivation: Int,
        val validityLabel: String,
        val productDescription: String,
        val whenCanITravel: String,
        val isGiftedAway: Boolean,
        val expiryDate: LocalDateTime,
        val isActivated: Boolean,
        val ticketColor: TicketColor,
        val passengerType: PassengerType,
        val price: Double
    ) {
        /**
         * Builds the state from the builder's primary ticket and counts. Product text and price
         * come from userTicket.product, and isActivated is true whenever activatedAt is set, e.g.
         * a null activatedAt gives false.
         */
        constructor(
            userTicket: UserTicket,
            passengersForPrimaryTicket: Int,
            ticketsInGroup: Int,
            availableTicketsForActivationInGroup: Int,
            availableTicketsForActivation: Int
        ) : this(
            userTicket.walletItemId,
            userTicket.ticketId,
            userTicket.carnetId,
            passengersForPrimaryTicket,
            ticketsInGroup,
            userTicket.isMultiActivation,
            availableTicketsForActivationInGroup,
            availableTicketsForActivation,
            userTicket.product.validityLabel,
            userTicket.product.description,
            userTicket.product.whenCanITravel,
            isGiftedAway = userTicket.isGiftedAway(),
            expiryDate = userTicket.expiryDate,
            isActivated = userTicket.activatedAt != null,
            ticketColor = userTicket.ticketColor,
            passengerType = userTicket.passengerType,
            price = userTicket.product.price
        )
    }

    /**
     * Activation runs on the io scheduler and its result is handled on postExecutionThread's
     * scheduler. Success does not update viewState directly; the ticket stream shows the change on
     * its next emission.
     */
    fun activateTicket(walletItemId: Int) {
        val activation = activateTicketUseCase.activateWalletTicket(walletItemId)
            .subscribeOn(Schedulers.io())
            .observeOn(postExecutionThread.scheduler)
            .subscribe(
                {
                    // Flipping the flag makes the combined stream rebuild with
                    // activationInProgress true without waiting for the repository to emit.
                    activationInProgressSubject.onNext(true)
                },
                {
                    // The failure goes to exceptionEvents for one-time display and also to the
                    // base onError.
                    exceptionEvents.setValue(it)
                    onError(it)
                }
            )

        addDisposable(activation)
    }
}
