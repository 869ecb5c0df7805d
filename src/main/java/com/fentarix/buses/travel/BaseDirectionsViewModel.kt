/*
 * Drives a map screen with a bottom sheet that previews one journey and the departures of a stop
 * chosen on it. The screen state is one immutable ViewState in viewState, and every change
 * replaces it with a copy of the current value. applyParameter has to run before loadJourney,
 * which reads the lateinit parameter. loadJourney caches the journey and its derived items, and
 * addTrip and removeTrip rebuild those items from that cached journey. loadDepartures fills
 * selectedStop, which the back press and clearSelectedStop empty again. One-shot outputs
 * (polylines, stop details, ticket actions) go out through SingleLiveEvent fields.
 */
package com.fentarix.buses.travel

import androidx.lifecycle.MutableLiveData
import app.di.util.Optional
import app.di.util.Resource
import app.address.PlacesAddressRepository
import app.di.factories.repository.FavoritesManager
import app.journey2.JourneyRepository
import app.stop.mapping.StopRepository
import app.geo.Geocoding
import app.location.LocationRepository
import app.ticket.ui.TicketAction
import com.fentarix.buses.common.base.BaseMapBottomSheetViewModel
import com.fentarix.buses.common.base.Equatable
import com.fentarix.buses.common.extension.wrapSingleResult
import com.fentarix.buses.common.util.SingleLiveEvent
import com.fentarix.buses.journeyplanner.MapViewModel
import com.fentarix.buses.journeyplanner.bottomsheet.BottomSheetErrorItem
import com.fentarix.buses.journeyplanner.bottomsheet.EmptyResponseItem
import com.fentarix.buses.journeyplanner.bottomsheet.LoadingIndicatorItem
import com.fentarix.buses.journeyplanner.bottomsheet.toStopDepartureItems
import com.fentarix.buses.journeyplanner.stopdetails.StopDetailsParameter
import com.fentarix.buses.travel.directions.JourneyDirection
import com.fentarix.buses.travel.directions.JourneyRouteItemsMapper
import com.fentarix.buses.travel.preview.JourneyPolylineComposer
import com.fentarix.buses.travel.preview.JourneyPreviewParameter
import com.fentarix.buses.travel.route.RouteSegment
import com.fentarix.domain.account.AccountManager
import com.fentarix.domain.common.LatLng
import com.fentarix.domain.common.PreferencesStore
import com.fentarix.domain.common.SettingsResolver
import com.fentarix.domain.journey.model.Journey
import com.fentarix.domain.journey.model.JourneyLeg
import com.google.android.gms.maps.model.MarkerOptions
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.LocalDateTime

open class BaseDirectionsViewModel(
    private val journeyRepository: JourneyRepository,
    private val journeyItemComposer: JourneyRouteItemsMapper,
    private val journeyPolyLineComposer: JourneyPolylineComposer,
    private val stopRepository: StopRepository,
    private val editFavoritesUseCase: FavoritesManager,
    private val accountRepository: AccountManager,
    remoteConfiguration: SettingsResolver,
    locationUseCase: LocationRepository,
    geocoderRepository: Geocoding,
    appPreferences: PreferencesStore,
    addressRepository: PlacesAddressRepository
) : BaseMapBottomSheetViewModel(
    remoteConfiguration,
    locationUseCase,
    geocoderRepository,
    addressRepository,
    appPreferences
){

    /**
     * Makes loadJourney send routePolylines only for the first journey it receives. Later
     * emissions still refresh the polylines in viewState but do not fire the event again.
     */
    private var journeyLoaded = false

    /**
     * These parameters should be passed in using the [applyParameter] method.
     */
    lateinit var parameter: JourneyPreviewParameter

    /**
     * Fired only by showStopDetails.
     */
    val stopDetailsEvent = SingleLiveEvent<StopDetailsParameter>()

    /**
     * Set by loadJourney. refreshJourneyItems dereferences it with !!, so calling addTrip or
     * removeTrip before a journey has arrived throws.
     */
    var journey: Journey? = null

    /**
     * Every update here is viewState.value?.copy(...), so it relies on init having seeded a
     * non-null value.
     */
    val viewState = MutableLiveData<ViewState>()

    val routePolylines = SingleLiveEvent<List<RouteSegment>>()

    val directionItems = MutableLiveData<List<ActiveTicket>>()

    /**
     * Written only by showTicket, with either ShowTicket or NoAction.
     */
    val messageEvent = SingleLiveEvent<TicketAction>()

    /**
     * Read once at construction. Later changes to the remote setting are not picked up.
     */
    val ticketsEnabled: Boolean

    init {
        // The sheet starts expanded, and a default ViewState is stored before any copy-based
        // update can run.
        ticketsEnabled = remoteConfiguration.isBuyTicketsEnabled()
        sheetState.setValue(State.Expanded)
        viewState.setValue(ViewState())
    }

    /**
     * Reuses the origin and destination names already held in viewState (set by applyParameter)
     * and replaces only journeyItems, leaving polylines and legs as they are.
     */
    private fun refreshJourneyItems() {
        val journey: Journey = this.journey!!
        val originName: String = viewState.value?.originName?: ""
        val destinationName: String = viewState.value?.destinationName?: ""
        val routeItems =
            journeyItemComposer.buildJourneyItems(journey, originName, destinationName)
        viewState.setValue(viewState.value?.copy(journeyItems = routeItems))
    }

    /**
     * The order matters: a hidden sheet is re-expanded even when a stop is selected, and only then
     * does a selected stop get cleared. Returning false lets the back press go on to the host.
     */
    override val consumesBackPress: Boolean get() {
        return if (sheetState.value == State.Hidden) {
            onSheetStateChanged(State.Expanded)
            true
        } else if (viewState.value?.selectedStop != null) {
            viewState.setValue(viewState.value?.copy(
                selectedStop = null,
            ))
            true
        } else {
            false
        }
    }

    /**
     * Looks up the stop and its departures at the same time on the io scheduler. Each Resource
     * result then rebuilds selectedStop on the UI thread, so a loading or error placeholder is
     * later replaced by the loaded stop.
     */
    fun loadDepartures(code: String) {
        val stop = stopRepository.findStop(code)
        val departures = stopRepository.getDepartures(code)
            .map(ActiveStopFilter)
        // The zip emits only when both lookups have succeeded. A failure in either one fails the
        // whole result.
        val single = Single.zip(
            stop,
            departures,
            StopDeparturesZip
        )

        single.wrapSingleResult(errorAction = { onError(it) })
            .subscribeOn(Schedulers.io())
            .observeOn(postExecutionThread.uiScheduler())
            .subscribe(
                { result ->
                    when (result) {
                        is Resource.Success -> result.data
                            .second
                            .toStopDepartureItems()
                            .ifEmpty {
                                // An empty filtered list still shows one item, so the sheet never
                                // renders blank on success.
                                listOf(EmptyResponseItem)
                            }
                        is Resource.Loading -> listOf(LoadingIndicatorItem)
                        is Resource.Error -> listOf(BottomSheetErrorItem(result.exception, null, true))
                    }.let { items ->
                        val departureCount = when (result) {
                            is Resource.Success -> result.data.second.size
                            is Resource.Error -> 0
                            else -> null
                        }
                        // Fields of a stop that was not found fall back to empty strings, false
                        // and LatLng(0.0, 0.0), so the sheet can still be built.
                        if (result is Resource.Success) {
                            viewState.setValue(viewState.value?.copy(
                                selectedStop = MapViewModel.SelectedStop(
                                    MarkerOptions(),
                                    name = result.data.first.value?.name ?: "",
                                    bearing = result.data.first.value?.bearing ?: "",
                                    indicator = result.data.first.value?.indicator ?: "",
                                    code = code,
                                    isFavorite = result.data.first.value?.hasValue() ?: false,
                                    markerReference = null,
                                    departuresItems = items,
                                    stopCount = departureCount,
                                    location = result.data.first.value?.location ?: LatLng(0.0,0.0),
                                    userLocation = currentAddress?.location ?: null
                                )
                            ))
                        } else {
                            // While loading, or after an error, only the code is known, which
                            // keeps showStopDetails able to pass it on.
                            viewState.setValue(viewState.value?.copy(
                                selectedStop = MapViewModel.SelectedStop(
                                    MarkerOptions(),
                                    name = "",
                                    bearing = "",
                                    indicator = "",
                                    code = code,
                                    isFavorite = false,
                                    markerReference = null,
                                    departuresItems = items,
                                    stopCount = departureCount,
                                    location = LatLng(0.0,0.0),
                                    userLocation = currentAddress?.location ?: null
                                )
                            ))
                        }

                    }
                }, Consumer(::onError)
            )
            .disposeOnCleared()
    }

    /**
     * Reads parameter.journeyId, so applyParameter must have run first or the lateinit access
     * throws.
     */
    fun loadJourney() {
        journeyRepository.getJourney(parameter.journeyId)
            .observeOn(postExecutionThread.uiScheduler())
            .subscribe(
                { journey: Journey ->
                    this.journey = journey

                    val polylines: List<RouteSegment> = journeyPolyLineComposer.composeJourneyPolylines(journey)
                    // These are the same fallbacks applyParameter stores in viewState, so items
                    // built here and by refreshJourneyItems agree.
                    val originName: String  = parameter.originName?: ""
                    val destinationName: String = parameter.destinationName?: ""
                    val routeItems =
                        journeyItemComposer.buildJourneyItems(journey, originName, destinationName)

                    if (!journeyLoaded) {
                        routePolylines.setEvent(polylines)
                        journeyLoaded = true
                    }

                    // Buy tickets shows only when the remote flag is on and the journey has at
                    // least one valid ticket id.
                    viewState.setValue(viewState.value?.copy(
                        journeyItems = routeItems,
                        polylines = polylines,
                        legs = journey.legs,
                        showBuyTickets = ticketsEnabled && journey.tickets.validTicketIds.isNotEmpty()
                    ))
                }, Consumer(::onError)
            )
            .disposeOnCleared()
    }

    fun clearSelectedStop() {
        viewState.setValue(viewState.value?.copy(
            selectedStop = null
        ))
    }

    /**
     * Changes the composer's shared routeNames collection and then rebuilds the items from the
     * cached journey.
     */
    fun addTrip(tripId: String) {
        journeyItemComposer.routeNames.add(tripId)
        refreshJourneyItems()
    }

    /**
     * Does nothing when no stop is selected. It picks add or remove from the selected stop's
     * current flag and does not change isFavorite in viewState itself.
     */
    fun toggleFavourite(stopId: String) {
        val isFavourite = viewState.value?.selectedStop?.isFavorite ?: return
        if (isFavourite) {
            editFavoritesUseCase.removeFavoriteStop(stopId)
        } else {
            editFavoritesUseCase.addFavoriteStop(stopId)
        }
    }

    /**
     * Publishes only real zoom changes, so observers of mapSize are not triggered on every camera
     * callback with the same zoom.
     */
    fun updateZoomLevel(zoomLevel: Float) {
        val state = viewState.value
        if (state == null || zoomLevel != state.zoomLevel) {
            viewState.setValue(viewState.value?.copy(
                zoomLevel = zoomLevel
            ))
        }
    }

    /**
     * Sets origin, destination and departure time. A missing departure time falls back to the
     * current moment.
     */
    open fun applyParameter(parameter: JourneyPreviewParameter) {
        this.parameter = parameter
        viewState.setValue(viewState.value?.copy(
            originName = parameter.originName?: "",
            destinationName = parameter.destinationName?: "",
            departureDateTime = parameter.departureDateTime ?: LocalDateTime.now()
        ))
    }

    /**
     * The third argument is the selected stop's code, or null when no stop is selected.
     */
    fun showStopDetails(stopId: String?, journeyRef: String) {
        val stopParameter = StopDetailsParameter(
            journeyRef,
            stopId,
            viewState.value?.selectedStop?.code
        )
        stopDetailsEvent.setEvent(stopParameter)
    }

    /**
     * Mirrors addTrip and likewise requires a loaded journey.
     */
    fun removeTrip(tripId: String) {
        journeyItemComposer.routeNames.remove(tripId)
        refreshJourneyItems()
    }

    override fun onSheetStateChanged(bottomSheetState: State) {
        sheetState.setValue(bottomSheetState)
    }

    /**
     * Takes only the first user emission. The ticket is shown only for a present account that is
     * not blocked; otherwise NoAction is sent, so the screen always gets an answer.
     */
    fun showTicket(walletItemId: Int) {
        accountRepository
            .userObservable
            .firstOrError()
            .observeOn(postExecutionThread.uiScheduler())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { user ->
                    val account = if (user is Optional.Present) user.value else null
                    if (account != null && !account.isBlocked) {
                        messageEvent.setValue(TicketAction.ShowTicket(walletItemId))
                    } else {
                        messageEvent.setValue(TicketAction.NoAction)
                    }
                },
                Consumer(::onError)
            )
            .disposeOnCleared()
    }

    fun reset() {}
    /**
     * Replaced as a whole through copy, so each field change is one new value for observers.
     */
    data class ViewState(
        val originName: String = "",
        val destinationName: String = "",
        val departureDateTime: LocalDateTime = LocalDateTime.now(),
        val journeyItems: List<Equatable> = emptyList(),
        val polylines: List<RouteSegment> = emptyList(),
        val zoomLevel: Float = 0f,
        val direction: JourneyDirection = JourneyDirection.LoadingDirection,
        val errorMessage: String? = null,
        val hasNextDirection: Boolean = true,
        val hasPreviousDirection: Boolean = false,
        val selectedStop: MapViewModel.SelectedStop? = null,
        val legs: List<JourneyLeg> = emptyList(),
        val showBuyTickets: Boolean = false
    ) {

        /**
         * Only values strictly above 13 count as regular: 13.5 gives REGULAR, while 13 and the
         * default 0 give SMALL. This getter never returns MEDIUM.
         */
        val mapSize: MapSize
            get() = if (zoomLevel > 13) {
                MapSize.REGULAR
            } else {
                MapSize.SMALL
            }

        enum class MapSize {
            SMALL,
            MEDIUM,
            REGULAR
        }
    }
}
