/*
 * Builds the ticket product list for a purchase screen out of reactive streams. A chosen zone and
 * an optional journey zone combine into a zone-plus-ticket-ids pair, which drives a ticket details
 * stream. That stream is merged with the cart state and the selected passenger type into list
 * rows, which are posted to LiveData. A separate chain turns the chosen zone into map and category
 * price data. No rows or prices appear until selectZone is called, because the zone subject has no
 * initial value.
 */
package com.fentarix.buses.tickets.purchase.products

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.fentarix.buses.tickets.purchase.base.BasePurchaseViewModel
import com.fentarix.buses.tickets.purchase.zones.ZonePurchaseViewModel
import app.location.LocationRepository
import com.fentarix.data.util.ErrorReporting
import app.di.util.Optional
import com.fentarix.domain.account.AccountManager
import app.cart2.CartRepository
import app.cart2.CartState
import com.fentarix.domain.common.SettingsResolver
import app.journey2.JourneyRepository
import app.tickets.repo.TicketRepository
import app.ticket.product.TicketsProductItem
import app.auth.state.UserStateProvider
import app.auth.state.UserStateStreams
import com.fentarix.domain.wallet.detail.PassengerType
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import com.oxford.bus.R

class TicketProductsViewModel(
    private val appContext: Context,
    private val ticketsRepository: TicketRepository,
    cartRepository: CartRepository,
    private val journeyRepository: JourneyRepository,
    private val zonesUseCase: ZonePurchaseViewModel,
    locationUseCase: LocationRepository,
    remoteConfiguration: SettingsResolver,
    accountRepository: AccountManager,
    userStateUseCase: UserStateProvider,
    logoutUseCase: UserStateStreams
) : BasePurchaseViewModel(
    cartRepository = cartRepository,
    locationUseCase = locationUseCase,
    remoteConfiguration = remoteConfiguration,
    accountRepository = accountRepository,
    userStateUseCase = userStateUseCase,
    logoutUseCase = logoutUseCase
) {
    /**
     * Keeps the constructor's cart repository for this class, where it is the cart state source in
     * subscribeProductItems.
     */
    private val cartRepository2: CartRepository = cartRepository

    /**
     * Holds the distinct passenger types from the last built list. createProductItems rewrites it
     * on each emission and observeCart returns it as is, so it stays empty until the first list is
     * built.
     */
    private var passengerTypes: List<PassengerType> = emptyList()

    private val productItemsLiveData: MutableLiveData<List<TicketProductsItems>> = MutableLiveData()
    /**
     * Has no start value, so both the product chain and the price data chain wait for the first
     * selectZone call.
     */
    private val zoneIdSubject = BehaviorSubject.create<Int>()
    /**
     * Starts as Empty, so the ticket-id lookup yields an empty list at once and does not hold back
     * the product chain.
     */
    private val selectedZoneSubject: BehaviorSubject<Optional<Int>> = BehaviorSubject.createDefault(Optional.Empty)
    /**
     * Is written both by selectPassengerType and by the product chain, which preselects a type
     * each time ticket details emit.
     */
    private val passengerTypeSubject: BehaviorSubject<Optional<Int>> = BehaviorSubject.createDefault<Optional<Int>>(Optional.Empty)
    /**
     * Is assigned in the init block below, where it combines the zone with the journey's ticket
     * ids.
     */
    private val ticketSubjectsResult: Observable<TicketSubjectsResult>

    /**
     * Adds the product and zone subscriptions after the base ones, and each is kept through
     * addDisposable.
     */
    override fun initSubscriptions() {
        super.initSubscriptions()
        subscribeProductItems()
        subscribeZoneSelection()
    }

    /**
     * Returns the field snapshot rather than a stream, so it is only as fresh as the last
     * createProductItems run.
     */
    fun observeCart(): List<PassengerType> = passengerTypes

    fun observeLocation(): MutableLiveData<List<TicketProductsItems>> = productItemsLiveData

    /**
     * A null id clears the journey filter, which makes the ticket-id list empty so that every
     * ticket of the zone is shown.
     */
    fun selectProductZone(zoneId: Int?) {
        selectedZoneSubject.onNext(if (zoneId == null) Optional.Empty else Optional.Present(zoneId))
    }

    fun selectZone(zoneId: Int) {
        zoneIdSubject.onNext(zoneId)
    }

    fun selectPassengerType(passengerType: PassengerType) {
        passengerTypeSubject.onNext(Optional.Present(passengerType.id))
    }

    private fun subscribeZoneSelection() {
        // switchMap drops the previous zone's map stream when a new zone arrives, and
        // distinctUntilChanged skips repeated equal data before it is written to priceData on the
        // post-execution scheduler.
        val disposable: Disposable = zoneIdSubject
            .switchMap { zonesUseCase.observeZoneWithMapData(it) }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(postExecutionThread.scheduler)
            .subscribe({ data -> priceData.value = data.zoneMapData to data.categoryMapData }, ErrorReporting::logException)

        addDisposable(disposable)
    }

    data class TicketSubjectsResult(
        val zoneId: Int,
        val ticketIds: List<Int>
    )

    init {
        /**
         * combineLatest emits only after both sources have a value. Repeated equal zone ids are
         * skipped, while each journey zone change fetches the ids again through switchMapSingle,
         * which cancels any lookup still in flight.
         */
        ticketSubjectsResult = Observable.combineLatest(
            zoneIdSubject.distinctUntilChanged(),
            selectedZoneSubject.switchMapSingle { zoneIdOptional ->
                zoneIdOptional.value?.let { zoneId ->
                    journeyRepository.getTicketIdsForJourney(zoneId)
                } ?: Single.just(emptyList())
            },
            { zoneId, ticketIds -> TicketSubjectsResult(zoneId, ticketIds) })
    }

    private fun observeTicketProducts(): Observable<List<TicketsProductItem>> {
        // Each new zone/ticket-id pair starts a ticket details stream for that zone; a journey's
        // ticket ids filter what it shows.
        return ticketSubjectsResult.switchMap { result ->
            ticketsRepository.observeTicketDetails(result.zoneId)
                .distinctUntilChanged()
                .map { tickets ->
                    val filteredTickets = if (result.ticketIds.isEmpty()) {
                        // An empty id list means there is no journey filter, so every ticket of
                        // the zone is kept.
                        tickets
                    } else {
                        // For example, ids [3, 5] keep only the tickets whose ticketId is 3 or 5.
                        // If none match, the list is empty and the passenger type pushed below
                        // becomes Empty.
                        tickets.filter { result.ticketIds.contains(it.ticketId) }
                    }

                    // Preselect the first passenger type by position, label and id
                    passengerTypeSubject.onNext(
                        filteredTickets.sortedWith(
                            compareBy(TicketsProductItem::passengerTypePosition,
                                TicketsProductItem::passengerTypeLabel,
                                TicketsProductItem::passengerTypeId
                            )
                        ).map { product -> product.passengerTypeId }
                            .firstOrNull()
                            ?.let { type -> Optional.Present(type) } ?: Optional.Empty)
                    // The pushed type reaches subscribeProductItems through its own stream, so a
                    // choice made with selectPassengerType is replaced whenever ticket details
                    // emit a list whose first type differs.
                    filteredTickets
                }
        }
    }

    private fun subscribeProductItems() {
        // Rebuilds the rows whenever the tickets, the cart state or the selected type change. A
        // single ticket emission can therefore cause two rebuilds, one for the preselected type
        // and one for the new tickets.
        val disposable: Disposable = Observable.combineLatest(
            observeTicketProducts(),
            cartRepository2.observeCartState(),
            passengerTypeSubject.distinctUntilChanged(),
            ::createProductItems
        )
            .subscribeOn(Schedulers.io())
            .observeOn(postExecutionThread.scheduler)
            .subscribe(
                { items ->
                    observeLocation().value = items
                },
                ErrorReporting::logException
            )

        addDisposable(disposable)
    }

    /**
     * Builds the rows as a passenger title and picker if the selected type exists among the
     * tickets, then a products title and that type's tickets if there are any. For example,
     * tickets of types 1, 1 and 2 with type 2 selected give the passenger title, a picker with
     * switching on, the products title and the single type-2 ticket. With Empty selected, the
     * result is an empty list.
     */
    private fun createProductItems(
        tickets: List<TicketsProductItem>,
        cartItems: app.cart2.CartState,
        selectedTypeId: Optional<Int>
    ): List<TicketProductsItems> {
        val ticketItems = tickets
            .map { ticket -> TicketProductsItems.TicketItem(ticket, cartItems) }

        // distinctBy keeps the first item seen for each id, in ticket order.
        passengerTypes = ticketItems
            .map { item -> item.passengerType }
            .distinctBy { type -> type.id }

        val selectedType = selectedTypeId.value
        val selectedPassengerType = passengerTypes
            .find { type -> type.id == selectedType }

        val productItems = mutableListOf<TicketProductsItems>()

        selectedPassengerType?.let { selected ->
            productItems.add(TicketProductsItems.SectionTitleItem(appContext.getString(R.string.tickets_passenger_picker_title)))
            // The flag is true only when there is more than one passenger type: two types allow
            // switching, one does not.
            productItems.add(TicketProductsItems.PassengerTypesItem(selected, passengerTypes.size > 1))
        }

        // Compares against the raw selected id, so an Empty selection (null) matches no ticket.
        val filteredTickets = ticketItems.filter { item -> item.passengerType.id == selectedType }

        if (filteredTickets.isNotEmpty()) {
            productItems.add(TicketProductsItems.SectionTitleItem(appContext.getString(R.string.tickets_products_title)))
            productItems.addAll(filteredTickets)
        }

        return productItems
    }
}
