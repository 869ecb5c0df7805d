/*
 * Holds the state of the journey-planner map screen, which has three modes: the idle map with
 * clustered stop markers and a favorites list, a search sheet, and a stop-details sheet whose
 * departures are polled. Every change replaces the single viewState LiveData with a copy of the
 * immutable ViewStateData, which getMapViewState exposes as a MapViewState chosen by the action
 * state. initSubscriptions wires the injected providers into viewState on the UI scheduler, while
 * user callbacks switch the action state and the bottom sheet and emit one-shot navigation events.
 * Camera idles recluster the markers and, with bus bearing enabled, feed a debounced nearby-bus
 * lookup. Subscriptions for the shown stop live in their own CompositeDisposable, which each
 * setActionState call disposes.
 */
package com.fentarix.buses.journeyplanner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.fentarix.buses.common.base.BaseMapBottomSheetViewModel
import com.fentarix.buses.common.base.BaseMapBottomSheetViewModel.State as BottomSheetState
import com.fentarix.buses.common.base.Equatable
import com.fentarix.buses.common.extension.asResource
import com.fentarix.buses.common.extension.expand
import com.fentarix.buses.common.extension.radius
import com.fentarix.buses.common.extension.toGoogleLatLng
import com.fentarix.buses.common.util.SingleLiveEvent
import com.fentarix.buses.journeyplanner.bottomsheet.BottomSheetErrorItem
import com.fentarix.buses.journeyplanner.bottomsheet.BottomSheetListBuilder
import com.fentarix.buses.journeyplanner.bottomsheet.EmptyResponseItem
import com.fentarix.buses.journeyplanner.bottomsheet.FavoriteAddressItem
import com.fentarix.buses.journeyplanner.bottomsheet.FavoriteStopItem
import com.fentarix.buses.journeyplanner.bottomsheet.LoadingItem
import com.fentarix.buses.journeyplanner.bottomsheet.NoResultsItem
import com.fentarix.buses.journeyplanner.bottomsheet.LoadingItem as SearchPlaceholderItem
import com.fentarix.buses.journeyplanner.bottomsheet.SearchableAddressItem
import com.fentarix.buses.journeyplanner.bottomsheet.SearchableStopItem
import com.fentarix.buses.journeyplanner.bottomsheet.toFavoriteItems
import com.fentarix.buses.journeyplanner.bottomsheet.toSearchableItems as toSearchItems
import com.fentarix.buses.journeyplanner.cluster.MarkerClusterer
import com.fentarix.buses.journeyplanner.cluster.StopItem
import com.fentarix.buses.journeyplanner.cluster.StopMarker
import com.fentarix.buses.journeyplanner.selectroute.SelectRouteParameter
import com.fentarix.buses.journeyplanner.stopdetails.StopDetailsParameter
import com.fentarix.data.bus.BusEntity
import com.fentarix.domain.common.LatLng
import com.fentarix.domain.common.LocationWithName
import com.fentarix.domain.common.PreferencesStore
import com.fentarix.domain.common.SettingsResolver
import com.fentarix.domain.common.fireAndForget
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.oxford.bus.R
import app.build.di.MyPlacesTypeWithIndex
import timber.log.Timber
import app.di.util.Optional
import app.di.util.Resource
import app.address.Address
import app.address.PlacesAddressRepository
import app.bus.nearby.BusQuery
import app.di.factories.session.StopDeparturesUseCase
import app.di.factories.repository.FavoriteItem
import app.di.factories.repository.FavoritesFeed
import app.di.factories.repository.FavoritesManager
import app.di.factories.search.MyPlacesIndexClearer
import app.di.factories.search.MyPlacesListProvider
import app.di.factories.network.ObserveRecentJourneysUseCase
import app.di.factories.network.RecentJourneyInteractor
import app.di.factories.storage.RecentSearchDeleter
import app.di.factories.storage.RecentSearchesProvider
import app.search.StopAddressSearcher
import app.search.StopSearchResult
import app.stop.mapping.NearestStopFinder
import app.stop.mapping.StopListProvider
import app.geo.Geocoding
import app.geo.subAddresses
import app.location.LocationRepository
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function5
import io.reactivex.functions.Function7
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.threeten.bp.Instant
import java.util.concurrent.TimeUnit
import app.di.util.RxErrorHandler
import app.di.factories.session.StopDeparture
import com.fentarix.buses.journeyplanner.bottomsheet.DividerItem
import com.fentarix.buses.journeyplanner.bottomsheet.toRecentJourneyItems
import com.fentarix.buses.journeyplanner.bottomsheet.toStopDepartureItems
import com.fentarix.buses.journeyplanner.bottomsheet.MyPlacesItem
import com.fentarix.buses.journeyplanner.bottomsheet.StopDepartureItem
import com.fentarix.data.bus.BusResponse
import io.reactivex.functions.Function

class MapViewModel(

        private val observeStopsUseCase: StopListProvider,
        private val observeFavoritesUseCase: FavoritesFeed,
        private val observeRecentJourneysUseCase: ObserveRecentJourneysUseCase,
        private val searchUseCase: StopAddressSearcher,
        private val getStopForLocationUseCase: NearestStopFinder,
        private val getDeparturesUseCase: StopDeparturesUseCase,
        private val editFavoritesUseCase: FavoritesManager,
        private val editRecentJourneysUseCase: RecentJourneyInteractor,
        private val observeRecentSearchesUseCase: RecentSearchesProvider,
        private val editRecentSearchesUseCase: RecentSearchDeleter,
        private val searchItemComposer: BottomSheetListBuilder,
        private val observeMyPlacesUseCase: MyPlacesListProvider,
        private val editMyPlacesUseCase: MyPlacesIndexClearer,
        private val nearbyBusesUseCase: BusQuery,
        private val remoteConfiguration: SettingsResolver,
        private val addressRepository: PlacesAddressRepository,
        appPreferences: PreferencesStore,
        locationUseCase: LocationRepository,
        geocoderRepository: Geocoding) :
        BaseMapBottomSheetViewModel(remoteConfiguration,
                locationUseCase, geocoderRepository, addressRepository, appPreferences) {

    /**
     * Set by the view through setMapMoving and only read back through isMapMoving. No logic in
     * this class branches on it.
     */
    private var mapMoving: Boolean = false
    var isMapPositioned: Boolean = false
    /**
     * Becomes true the first time a location inside addressRepository.bounds arrives, so the
     * camera is moved to the user only once. No shown code resets it.
     */
    private var locationFollowed: Boolean = false
    /**
     * Stays null until onCreateMarkers receives a non-empty stop list. While it is null,
     * filterMarkersInBounds yields an empty marker update and setMarkerReferences returns null.
     */
    private var markerCollection: MarkerClusterer? = null
    /**
     * Holds the full markers keyed by stop location, so that items returned by the clusterer can
     * be mapped back to their marker. A cluster item whose position matches no key is dropped.
     */
    private var markersByPosition: Map<LatLng, StopMarker>? = null
    /**
     * Holds the running stop and address search. It is disposed at the start of each new query, so
     * a slower result for an earlier text cannot overwrite a newer one.
     */
    private var searchSubscription: Disposable? = null

    /**
     * Single source of the screen state; every change sets a modified copy. The init block gives
     * it a value, because all updates go through viewState.value?.copy and would be lost while it
     * is null.
     */
    private val viewState = MutableLiveData<ViewStateData>()
    /**
     * Recomputed through toMapViewState each time viewState is set, as long as it has an observer.
     */
    private val mapViewState: LiveData<MapViewState> = Transformations.map(viewState) { it.toMapViewState() }
    /**
     * Replaced by each nearby-bus result. It is set to an empty list when the map position is
     * Empty.
     */
    private val nearbyBuses = MutableLiveData<List<BusEntity>>()
    /**
     * Plain LiveData rather than a single event, so the latest transition is delivered again to an
     * observer that attaches later.
     */
    private val transitionEvents = MutableLiveData<MapTransition>()
    private val selectRouteEvents = SingleLiveEvent<SelectRouteParameter>()
    private val stopDetailsEvents = SingleLiveEvent<StopDetailsParameter>()
    private val collapseEvents = SingleLiveEvent<Unit>()
    private val cameraTargetEvents = SingleLiveEvent<LatLng>()
    /**
     * Starts false, and only onMoreFavoritesClick sets it true. A true value makes the root search
     * list show all favorites.
     */
    private val showAllFavoritesSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Starts true. searchForStopsAndAddresses emits false while query text is entered and true
     * when the text is cleared, which gates when the root list may be written.
     */
    private val showRootStateSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    /**
     * Holds the My Places slot the current search was opened for, or Empty for a plain search.
     * openSearch sets it on every opening.
     */
    private val selectedMyPlaceSubject =
            BehaviorSubject.createDefault<Optional<MyPlacesTypeWithIndex>>(Optional.Empty)
    /**
     * Starts Empty, so nearby buses are not fetched until onCameraIdle reports a position. As a
     * BehaviorSubject it replays the last position to the new subscription made on each onStart.
     */
    private val mapPositionSubject = BehaviorSubject.createDefault<Optional<MapPosition>>(Optional.Empty)
    // Subscriptions belonging to the currently shown stop details
    private var disposables: CompositeDisposable = CompositeDisposable()

    init {
        viewState.value = ViewStateData()
    }

    /**
     * Formats the current address' coordinates. With no current address the result is " - ".
     */
    private fun currentLocationText(): String {
        return formatLatLng(currentAddress?.location)
    }

    /**
     * Subscribed from onStart only when bus bearing is enabled, and disposed on stop. Only
     * positions that differ by value pass. The debounce then waits until no new position has come
     * for 1000 ms, so several camera idles within a second cause one request. switchMapMaybe drops
     * a running request once a newer position arrives.
     */
    private fun observeNearbyBuses() {
        (mapPositionSubject
                .distinctUntilChanged { previous, current -> previous.value == current.value }
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .switchMapMaybe { mapPositionOptional ->
                    val mapPosition = mapPositionOptional.value
                    if (mapPosition != null) {
                        // A failed lookup is logged and replaced by an empty Maybe. It emits
                        // nothing, so the previously shown buses stay and the stream remains
                        // subscribed for later positions.
                        nearbyBusesUseCase.fetchNearbyBuses(mapPosition.centerLocation, mapPosition.radius)
                                .subscribeOn(Schedulers.io())
                                .map(BusEntityMapper)
                                .toMaybe()
                                .doOnError(Timber::e)
                                .onErrorResumeNext(Maybe.empty())
                    } else {
                        // An Empty position clears the shown buses with an empty list.
                        Maybe.just(emptyList())
                    }
                }
                .observeOn(postExecutionThread.uiScheduler())
                .subscribeOn(Schedulers.io())
                .subscribe({ buses ->
                    nearbyBuses.value = buses
                }, ::onError)).disposeOnStop()
    }

    /**
     * Returns to the plain map: idle state, a collapsed sheet and a transition with no animation.
     * Through setActionState this also ends the selected stop's lookup and departure polling.
     */
    private fun resetToIdle() {
        setActionState(ActionState.Idle)
        setBottomSheetState(BottomSheetState.Collapsed)
        transitionEvents.value = MapTransition.NoTransition
    }

    /**
     * Does nothing without a selected stop. The origin is the current address, with an empty name
     * when unknown, and the destination puts the stop code in the description field.
     */
    fun routeToSelectedStop() {
        val selectedStop = viewState.value?.selectedStop ?: return
        val origin = SelectRouteParameter.LocationParameter(
                currentAddress?.name ?: "",
                currentLocationText(),
                currentAddress?.location?.latitude,
                currentAddress?.location?.longitude,
                true)
        val destination = SelectRouteParameter.LocationParameter(
                selectedStop.name,
                selectedStop.code,
                selectedStop.location.latitude,
                selectedStop.location.longitude)
        selectRouteEvents.setEvent(SelectRouteParameter(origin, destination))
    }

    /**
     * Tapping the map only leaves stop details, and it leaves the sheet state as it is. In idle or
     * search mode it does nothing.
     */
    fun onMapClick() {
        if (viewState.value?.actionState == ActionState.StopDetails) {
            setActionState(ActionState.Idle)
            transitionEvents.value = MapTransition.NoTransition
        }
    }

    fun resetMapState() {
        resetToIdle()
    }

    /**
     * Opens a plain search with no My Places slot attached.
     */
    fun onSearchClick() {
        openSearch(null)
    }

    /**
     * Example: subAddresses of ["High Street 1", "Oxford", "OX1"] give the name "High Street 1"
     * and the description "Oxford\nOX1". An empty list gives "Unknown location" and an empty
     * description. Without a current address nothing happens.
     */
    fun onCurrentLocationSelected() {
        val locationWithName = currentAddress
        if (locationWithName != null) {
            val addressLines = locationWithName.address.subAddresses
            val name = addressLines.firstOrNull() ?: "Unknown location"
            val description = addressLines.drop(1).joinToString("\n")
            // Goes through onAddressSelected. In a My Places search the current location is saved
            // to the slot; otherwise a route to it starts.
            onAddressSelected(Address(name, description, null, locationWithName.location, null, null, null, null))
        }
    }

    fun onMoreFavoritesClick() {
        showAllFavoritesSubject.onNext(true)
    }

    /**
     * Returns to the search the details were opened from and expands the sheet again. Otherwise it
     * returns to the idle map with the sheet collapsed. Unlike onBackPressed, it never stops after
     * only collapsing an expanded sheet.
     */
    fun onStopDetailsClose() {
        val previousActionState = viewState.value?.previousActionState
        if (previousActionState is ActionState.Search) {
            transitionEvents.value = MapTransition.SearchTransition(previousActionState.myPlacesTypeWithIndex?.myPlacesType)
            setActionState(previousActionState)
            setBottomSheetState(BottomSheetState.Expanded)
        } else {
            if (sheetState.value == BottomSheetState.Expanded) {
                setBottomSheetState(BottomSheetState.Collapsed)
            }
            setActionState(ActionState.Idle)
            transitionEvents.value = MapTransition.NoTransition
        }
    }

    /**
     * Returns true when back was consumed. Search goes straight to the idle map. Stop details
     * first collapses an expanded sheet, then on the next press returns to the previous search or
     * to idle. Idle collapses an expanded sheet and returns false when the sheet is already
     * collapsed.
     */
    fun onBackPressed(): Boolean {
        val actionState = viewState.value?.actionState
        val previousActionState = viewState.value?.previousActionState
        when (actionState) {
            is ActionState.Search -> resetToIdle()
            ActionState.StopDetails -> when {
                sheetState.value == BottomSheetState.Expanded ->
                    setBottomSheetState(BottomSheetState.Collapsed)
                previousActionState is ActionState.Search -> {
                    transitionEvents.value = MapTransition.SearchTransition(previousActionState.myPlacesTypeWithIndex?.myPlacesType)
                    setActionState(previousActionState)
                    setBottomSheetState(BottomSheetState.Expanded)
                    disposables.dispose()
                }
                else -> {
                    setActionState(ActionState.Idle)
                    transitionEvents.value = MapTransition.NoTransition
                    disposables.dispose()
                }
            }
            ActionState.Idle -> {
                if (sheetState.value == BottomSheetState.Expanded) {
                    setBottomSheetState(BottomSheetState.Collapsed)
                } else {
                    return false
                }
            }
            // viewState gets a value in init, so this branch only runs if that value has become
            // null.
            null -> throw IllegalStateException("Unknown ActionState: ${viewState.value?.actionState}")
        }
        return true
    }

    override fun onStart() {
        super.onStart()
        if (remoteConfiguration.isBusBearingEnabled()) {
            observeNearbyBuses()
        }
    }

    override fun onStop() {
        super.onStop()
        // Clears the clusterer's markers when the screen stops. markersByPosition keeps the stop
        // markers.
        markerCollection?.clearMarkers()
    }

    /**
     * Back is handled here first; false leaves it to the activity.
     */
    override val consumesBackPress: Boolean
        get() = onBackPressed()

    /**
     * Sets the value directly, unlike setBottomSheetState, so sheetState matches the sheet the
     * view reports.
     */
    override fun onSheetStateChanged(state: BottomSheetState) {
        sheetState.value = state
    }

    fun addRecentJourneyFavorite(id: String) {
        editFavoritesUseCase.addFavoriteJourney(id)
    }

    fun isRealtimeEnabled(): Boolean {
        return remoteConfiguration.isRtiEnabled()
    }

    fun getCollapseEvents(): SingleLiveEvent<Unit> {
        return collapseEvents
    }

    fun isMapMoving(): Boolean {
        return mapMoving
    }

    fun isJourneyPlannerEnabled(): Boolean =
            remoteConfiguration.isJourneyPlannerEnabled()

    fun getMapViewState(): LiveData<MapViewState> {
        return mapViewState
    }

    fun getCameraTargetEvents(): SingleLiveEvent<LatLng> {
        return cameraTargetEvents
    }

    fun getNearbyBuses(): MutableLiveData<List<BusEntity>> {
        return nearbyBuses
    }

    fun getSelectRouteEvents(): SingleLiveEvent<SelectRouteParameter> {
        return selectRouteEvents
    }

    fun getStopDetailsEvents(): SingleLiveEvent<StopDetailsParameter> {
        return stopDetailsEvents
    }

    fun getTransitionEvents(): MutableLiveData<MapTransition> {
        return transitionEvents
    }

    /**
     * Only sends the change, using the stop code as the favorite id, and does not touch viewState.
     * The selected stop's isFavorite follows when the stops stream emits and onStopsChanged copies
     * the flag.
     */
    fun toggleFavorite() {
        val selectedStop = viewState.value?.selectedStop ?: return
        if (selectedStop.isFavorite) {
            editFavoritesUseCase.removeFavoriteStop(selectedStop.code)
        } else {
            editFavoritesUseCase.addFavoriteStop(selectedStop.code)
        }
    }

    /**
     * Ignored while the journey planner is disabled. Otherwise it loads the journey on io and
     * emits a select-route event for it on the UI scheduler.
     */
    fun selectRecentJourney(id: String) {

        if (!isJourneyPlannerEnabled()) {

            return
        }

        addDisposable(
                editRecentJourneysUseCase.getRecentJourney(id)
                        .observeOn(postExecutionThread.uiScheduler())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                { recentJourney ->
                                    selectRouteEvents.setEvent(SelectRouteParameter(recentJourney))
                                },
                                { onError(it) }
                        ))
    }

    /**
     * Starts with the sheet collapsed, then connects each long-lived stream to viewState. Every
     * stream is observed on postExecutionThread's UI scheduler before it sets LiveData values.
     */
    override fun initSubscriptions() {
        super.initSubscriptions()

        setBottomSheetState(BottomSheetState.Collapsed)

        // Keeps the selected stop's favorite flag in step with every emission of the stops stream.
        addDisposable(
                observeStopsUseCase.observeStops()
                        .observeOn(postExecutionThread.uiScheduler())
                        .subscribe(::onStopsChanged, ::onError))

        // Centres the camera once on the user, but only for a location inside
        // addressRepository.bounds. A location outside the bounds leaves locationFollowed false,
        // so a later location can still trigger the move.
        addDisposable(
                latLngSubject
                        .observeOn(postExecutionThread.uiScheduler())
                        .subscribe {
                            val location = it.value
                            if (location != null && !locationFollowed) {
                                val bounds = addressRepository.bounds
                                if (bounds != null && bounds.contains(location.toGoogleLatLng())) {
                                    locationFollowed = true
                                    cameraTargetEvents.setEvent(location)
                                }
                            }
                        })

        // combineLatest emits only after all five sources have emitted once, so mapViewItems keeps
        // its default LoadingItem until then. After that, a change in any source rebuilds the list
        // through ListCombiner.
        addDisposable(Observable.combineLatest(
                observeFavoritesUseCase.observeFavorites().distinctUntilChanged(),
                observeRecentJourneysUseCase.observeRecentJourneys().distinctUntilChanged(),
                observeMyPlacesUseCase.observeMyPlaces().distinctUntilChanged(),
                latLngSubject,
                remoteConfiguration.observeJourneyPlanner(),
                ListCombiner).observeOn(postExecutionThread.uiScheduler())
                .subscribe({ items -> viewState.value = viewState.value?.copy(mapViewItems = items) },
                        ::onError
                ))

        // Uses only the first emission of the stops stream to build the clusterer and the marker
        // map. Later emissions reach onStopsChanged only.
        addDisposable(observeStopsUseCase.observeStops().firstOrError()
                .observeOn(postExecutionThread.uiScheduler())
                .subscribe(::onCreateMarkers, ::onError))

        // Rebuilds the root search list, shown while no query is entered, whenever the root flag,
        // show-all, favorites without recent journeys, recent searches, location, named address or
        // My Places selection changes.
        addDisposable(Observable.combineLatest(
                showRootStateSubject,
                showAllFavoritesSubject,
                observeFavoritesUseCase.observeFavoritesWithoutRecentJourneys(),
                observeRecentSearchesUseCase.observeRecentSearches(),
                latLngSubject.distinctUntilChanged(),
                addressSubject.distinctUntilChanged(),
                selectedMyPlaceSubject.map { it.value != null }.distinctUntilChanged(),
                Function7 { showRoot: Boolean, showAllFavorites: Boolean, favorites: List<FavoriteItem>,
                            recentSearches: List<StopSearchResult>, currentLocation: Optional<LatLng>,
                            lastLocationWithName: Optional<LocationWithName>, myPlaceSelected: Boolean ->
                    val favoriteItems = favorites.toFavoriteItems(currentLocation.value)
                    // Distances for favorites and recent searches are measured from the current
                    // location, or left out while it is Empty.
                    val recentSearchItems = recentSearches.toSearchItems(currentLocation.value)
                    // The root list is only shown while no search text is entered
                    val showRootState = showRoot && viewState.value?.searchInput.isNullOrEmpty()
                    // The address flag is true once a named current location exists.
                    // myPlaceSelected tells the builder that a search for a My Places slot is
                    // open.
                    val items = searchItemComposer.buildList(favoriteItems, recentSearchItems, showAllFavorites,
                            lastLocationWithName is Optional.Present<*>, myPlaceSelected,
                            remoteConfiguration.isJourneyPlannerEnabled())
                    SearchResultUpdate(showRootState, showAllFavorites, items)
                }).observeOn(postExecutionThread.uiScheduler())
                .subscribe(
                        { result ->
                            if (result.showRootState) {
                                // Only root updates are written; while a query is shown the update
                                // is dropped so the search results stay. The write also clears
                                // searchInput and the loading flag.
                                viewState.value = viewState.value?.copy(searchInput = null,
                                        searchViewItems = result.items, loadingSearchResult = false)
                            }
                        },
                        ::onError
                ))
    }

    fun removeFavoriteStop(stopId: String) {
        editFavoritesUseCase.removeFavoriteStop(stopId)
    }

    fun removeRecentJourney(id: String) {
        editFavoritesUseCase.removeRecentJourney(id)
    }

    /**
     * Runs once, with the first stop list. An empty list returns early and leaves markerCollection
     * null.
     */
    private fun onCreateMarkers(stops: List<StopSearchResult.SearchableStop>) {
        if (stops.isEmpty()) {
            return
        }

        // Each item's routeOrder is its index in the stop list.
        val stopItems = stops.mapIndexed { index, stop -> stop.toQuadItem(index) }
        // associateBy keeps the last marker for each key, so stops that share one location leave a
        // single marker.
        markersByPosition = stops.map { it.toStopMarker() }.associateBy { it.location }
        markerCollection = MarkerClusterer(stopItems)

        // When the camera reported a position before the stops arrived, the markers are filtered
        // for that view at once instead of waiting for the next camera idle.
        val mapUpdate = viewState.value?.mapUpdate
        if (mapUpdate != null) {
            viewState.value = filterMarkersInBounds(mapUpdate.bounds, mapUpdate.zoomLevel)
        }
    }

    fun setMapMoving(moving: Boolean) {
        mapMoving = moving
    }

    /**
     * Example: at zoom 16 the bounds are expanded by 10 / 16 = 0.625, and at zoom 8 by 1.25. Lower
     * zoom levels therefore get a wider margin around the visible area.
     */
    fun onCameraIdle(bounds: LatLngBounds, centerLocation: LatLng, zoom: Float) {
        val expandedBounds = bounds.expand(10.0 / zoom)

        // The filtered state is set inside a coroutine on the main dispatcher rather than directly
        // in this call.
        GlobalScope.launch(Dispatchers.Main) {
            viewState.value = filterMarkersInBounds(expandedBounds, zoom)
        }

        appPreferences.userZoomLevel = zoom

        // The radius of the expanded bounds, not of the visible ones, is sent for the nearby-bus
        // lookup.
        val radius = expandedBounds.radius.toDouble()
        mapPositionSubject.onNext(Optional.Present(MapPosition(centerLocation, radius)))
    }

    /**
     * Copies every field, including the favorite and recent-search timestamps and the My Places
     * type and index. The overload for SearchableAddressItem below does the same.
     */
    private fun toDomainAddress(addressItem: FavoriteAddressItem): Address {
        return Address(addressItem.name, addressItem.description, addressItem.placeId, addressItem.location,
                addressItem.addedAsFavoriteTs, addressItem.addedAsRecentSearchTs, addressItem.myPlacesType, addressItem.myPlacesIndex)
    }

    /**
     * Returns the current state with a new mapUpdate. It holds the clustered markers for the
     * bounds, or an empty marker list when no clusterer exists, nothing is clustered or
     * refreshMarkers returns null. It returns null only when viewState has no value.
     */
    private fun filterMarkersInBounds(bounds: LatLngBounds, zoom: Float): ViewStateData? {
        val stopItems = markerCollection?.getClusters(bounds, zoom)
        if (stopItems != null) {
            val markersInBounds = ArrayList<StopMarker>()
            for (stopItem in stopItems) {
                // Cluster positions are Google LatLng values, so they are rebuilt as the domain
                // LatLng used for the map keys.
                val marker = markersByPosition?.get(LatLng(stopItem.position.latitude, stopItem.position.longitude))
                if (marker != null) {
                    markersInBounds.add(marker)
                }
            }
            val clusteredMarkers = markerCollection?.refreshMarkers(markersInBounds, zoom, bounds)
            val state = if (clusteredMarkers != null) {
                viewState.value?.copy(mapUpdate = MapUpdate(clusteredMarkers, zoom, bounds))
            } else {
                null
            }
            if (state != null) {
                return state
            }
        }
        return viewState.value?.copy(mapUpdate = MapUpdate(emptyList(), zoom, bounds))
    }

    /**
     * Matches stops by code. With no stop selected the code is null and nothing matches.
     */
    private fun onStopsChanged(stops: List<StopSearchResult.SearchableStop>) {
        val changedStop = stops.firstOrNull { it.code == viewState.value?.selectedStop?.code }
        if (changedStop != null) {
            viewState.value = viewState.value?.withFavorite(changedStop.isFavorite)
        }
    }

    /**
     * Setting the action state first also disposes the selected stop's subscriptions. The method
     * then expands the sheet, emits a search transition with the slot's type and a collapse event,
     * and records the selected slot.
     */
    private fun openSearch(myPlacesTypeWithIndex: MyPlacesTypeWithIndex?) {
        setActionState(ActionState.Search(myPlacesTypeWithIndex))
        setBottomSheetState(BottomSheetState.Expanded)
        transitionEvents.value = MapTransition.SearchTransition(myPlacesTypeWithIndex?.myPlacesType)
        collapseEvents.value = Unit
        selectedMyPlaceSubject.onNext(if (myPlacesTypeWithIndex == null) Optional.Empty else Optional.Present(myPlacesTypeWithIndex))
    }

    fun addFavoriteStop(stopId: String) {
        editFavoritesUseCase.addFavoriteStop(stopId)
    }

    /**
     * Ignored while the journey planner is disabled. In a My Places search the tapped favorite
     * address fills the slot and onBackPressed closes the search, which is still in Search state.
     * Otherwise a route to the address starts.
     */
    fun onFavoriteAddressClick(address: FavoriteAddressItem) {
        if (!isJourneyPlannerEnabled()) {
            return
        }
        val myPlacesTypeWithIndex = (viewState.value?.actionState as? ActionState.Search)?.myPlacesTypeWithIndex
        if (myPlacesTypeWithIndex != null) {
            addMyPlace(toDomainAddress(address), myPlacesTypeWithIndex)
            onBackPressed()
        } else {
            routeToAddress(address.name, address.description, address.location)
        }
    }

    /**
     * Runs for each query text. A null or empty query shows the root list again; any other text
     * starts a search and holds back root-list writes.
     */
    private fun searchForStopsAndAddresses(query: CharSequence?) {

        searchSubscription?.dispose()

        if (query.isNullOrEmpty()) {
            // searchInput must be empty before showRootStateSubject emits true. The combined root
            // stream checks searchInput and would otherwise keep the root list hidden.
            viewState.value = viewState.value?.copy(searchInput = query)
            showRootStateSubject.onNext(true)
        } else {
            // Emitted before the search starts, so a root-list rebuild in the meantime cannot
            // replace the results.
            showRootStateSubject.onNext(false)
            viewState.value = viewState.value?.copy(loadingSearchResult = true)
            searchSubscription = searchUseCase.search(query.toString())
                    .observeOn(postExecutionThread.uiScheduler())
                    .subscribeOn(Schedulers.computation())
                    .map { it.toSearchItems(currentAddress?.location) }
                    .subscribe({ searchResult ->
                        if (!query.isNullOrEmpty()) {
                            // An empty result shows a single NoResultsItem rather than an empty
                            // list.
                            val items = if (searchResult.isEmpty()) listOf(NoResultsItem) else searchResult
                            viewState.value = viewState.value?.copy(searchInput = query,
                                    searchViewItems = items, loadingSearchResult = false)
                        }
                    }, ::onError)
            searchSubscription?.let { addDisposable(it) }
        }
    }

    private fun toDomainAddress(addressItem: SearchableAddressItem): Address {
        return Address(addressItem.name, addressItem.description, addressItem.placeId, addressItem.location,
                addressItem.addedAsFavoriteTs, addressItem.addedAsRecentSearchTs, addressItem.myPlacesType, addressItem.myPlacesIndex)
    }

    /**
     * Example: latitude 51.75 and longitude -1.25 give "51.75 - -1.25". A null location gives " -
     * ".
     */
    private fun formatLatLng(location: LatLng?): String {
        return "${location?.latitude ?: ""} - ${location?.longitude ?: ""}"
    }

    /**
     * In a My Places search the stop code is saved to the slot and onBackPressed closes the
     * search. Otherwise the stop is stored as a recent search and shown without camera animation
     * but with animation to its marker.
     */
    fun onSearchStopClick(stop: SearchableStopItem) {
        val myPlacesTypeWithIndex = (viewState.value?.actionState as? ActionState.Search)?.myPlacesTypeWithIndex
        if (myPlacesTypeWithIndex != null) {
            updateMyPlace(stop.code, myPlacesTypeWithIndex)
            onBackPressed()
        } else {
            editRecentSearchesUseCase.saveRecentStop(stop.code)
            showStop(stop.location, false, true)
        }
    }

    fun onFavoriteStopClick(stop: FavoriteStopItem) {
        val myPlacesTypeWithIndex = (viewState.value?.actionState as? ActionState.Search)?.myPlacesTypeWithIndex
        if (myPlacesTypeWithIndex != null) {
            updateMyPlace(stop.code, myPlacesTypeWithIndex)
            onBackPressed()
        } else {
            // The camera is animated only when the favorite is tapped from the idle map.
            val animate = viewState.value?.actionState is ActionState.Idle
            showStop(stop.location, animate, true)
        }
    }

    /**
     * The save runs on io. Errors go to onError, and nothing waits for the save to complete.
     */
    private fun updateMyPlace(stopCode: String, myPlacesTypeWithIndex: MyPlacesTypeWithIndex) {
        editMyPlacesUseCase.saveToMyPlaces(stopCode, myPlacesTypeWithIndex)
                .subscribeOn(Schedulers.io())
                .fireAndForget { onError(it) }
    }

    /**
     * First removes the previously selected stop's marker from the map; with a null location the
     * method stops there. Otherwise it ends the earlier stop's subscriptions and starts two
     * independent streams: the nearest-stop lookup and the departures polling.
     */
    fun showStop(location: LatLng?, animate: Boolean, animateToMarker: Boolean) {
        viewState.value?.selectedStop?.markerReference?.remove()

        if (location != null) {
            // A disposed CompositeDisposable disposes anything added to it later, so a new one is
            // needed before adding.
            disposables.dispose()
            disposables = CompositeDisposable()

            disposables.add(getStopForLocationUseCase.findNearest(location)
                    .subscribeOn(Schedulers.io())
                    .observeOn(postExecutionThread.uiScheduler())
                    .subscribe({ stop ->
                        onStopLoaded(stop, location, animate, animateToMarker)
                    }, ::onError))

            // Departures are refreshed every 30 seconds while the stop is shown
            disposables.add(Observable.interval(0L, 30000L, TimeUnit.MILLISECONDS)
                    .switchMap {
                        // switchMap drops a departures load that is still running when the next
                        // 30-second tick arrives.
                        getDeparturesUseCase.loadDepartures(location)
                                .map(ToBottomSheetItems).toObservable()
                                .asResource(onError = { onError(it) })
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(postExecutionThread.uiScheduler())
                    .subscribe({ resource ->
                        val departuresItems: List<Equatable> = when (resource) {
                            is Resource.Success -> resource.data.takeIf { it.isNotEmpty() }
                                    ?: listOf(EmptyResponseItem)
                            is Resource.Loading -> listOf(LoadingItem)
                            is Resource.Error -> listOf(BottomSheetErrorItem(resource.exception,
                                    R.string.stop_details_no_connection_text, true))
                        }
                        // Only departuresItems of the stop selected at delivery time is replaced,
                        // and its other fields are kept. withActionState keeps previousActionState
                        // unchanged on repeated ticks.
                        val selectedStop = viewState.value?.selectedStop
                        viewState.value = viewState.value?.withActionState(ActionState.StopDetails)
                                ?.copy(selectedStop = selectedStop?.copy(departuresItems = departuresItems))
                    }, ::onError))

            disposables.disposeOnStop()
        }
    }

    private fun onStopLoaded(stop: StopSearchResult.SearchableStop, location: LatLng, animate: Boolean,
                             animateToMarker: Boolean) {
        // Removes the stop's clustered marker so that it is not drawn next to the selected marker.
        markerCollection?.removeMarkersAt(stop.location.toGoogleLatLng())

        // Departures already delivered by the refresh stream are kept instead of reset to loading.
        // The stop lookup and the departures request run independently and can finish in either
        // order. The marker is looked up by the loaded stop's location, or built from the stop.
        (markersByPosition?.get(stop.location) ?: stop.toStopMarker()).let { selectedMarker ->
            viewState.value = viewState.value?.withActionState(ActionState.StopDetails)?.copy(
                    selectedStop = SelectedStop(
                            marker = selectedMarker.markerOptions,
                            name = stop.name,
                            bearing = stop.bearing,
                            indicator = stop.indicator,
                            code = stop.code,
                            isFavorite = stop.isFavorite,
                            departuresItems = viewState.value?.selectedStop?.departuresItems ?: listOf(LoadingItem),
                            stopCount = viewState.value?.selectedStop?.stopCount,
                            location = stop.location,
                            userLocation = currentAddress?.location))

            // Keep the current zoom when it is closer than the default stop zoom
            val zoomLevel = viewState.value?.mapUpdate?.zoomLevel?.takeIf { it > CAMERA_ZOOM } ?: CAMERA_ZOOM
            // Example: a current zoom of 18 keeps 18, while a zoom of 14 or no mapUpdate at all
            // uses 16.
            transitionEvents.value = MapTransition.DetailTransition(selectedMarker, animate, animateToMarker, zoomLevel)
            setBottomSheetState(BottomSheetState.Collapsed)
        }
    }

    fun onMyPlaceClick(myPlacesTypeWithIndex: MyPlacesTypeWithIndex) {
        openSearch(myPlacesTypeWithIndex)
    }

    /**
     * Returns null while no clusterer exists.
     */
    fun setMarkerReferences(references: List<Marker>): Unit? {
        return markerCollection?.syncMarkers(references)
    }

    /**
     * Stores the map Marker drawn for the selected stop, so that the next showStop can remove it.
     * Without a selected stop, selectedStop stays null.
     */
    fun setMarkerReference(markerReference: Marker) {
        val state = viewState.value ?: return

        viewState.value = state.copy(selectedStop = state.selectedStop?.copy(markerReference = markerReference))
    }

    fun setBottomSheetState(bottomSheetState: BottomSheetState) {
        // postValue can be called from any thread, but the new state reaches the main thread
        // later. Reading sheetState.value straight after this call may still return the
        // old state.
        sheetState.postValue(bottomSheetState)
    }

    /**
     * Every change of action state disposes the selected stop's lookup and departures polling.
     */
    private fun setActionState(actionState: ActionState) {

        disposables.dispose()
        viewState.value = viewState.value?.withActionState(actionState)
    }

    /**
     * Only the name, description, place id and location are passed on.
     */
    fun addFavoriteAddress(address: FavoriteAddressItem) {
        editFavoritesUseCase.addFavoriteAddress(Address(address.name, address.description, address.placeId,
                address.location))
    }

    fun removeFavoriteLocation(addressLocation: LatLng) {
        editFavoritesUseCase.removeFavoriteAddress(addressLocation)
    }

    fun removeRecentJourneyFavorite(id: String) {
        editRecentJourneysUseCase.removeFavorite(id)
    }

    /**
     * Ignored while the journey planner is disabled. In a My Places search the address fills the
     * slot. Otherwise it is saved as a recent search on io, without waiting, and a route to it
     * starts.
     */
    fun onSearchAddressClick(address: SearchableAddressItem) {
        if (!isJourneyPlannerEnabled()) {
            return
        }
        val myPlacesTypeWithIndex = (viewState.value?.actionState as? ActionState.Search)?.myPlacesTypeWithIndex
        val domainAddress = toDomainAddress(address)
        if (myPlacesTypeWithIndex != null) {
            addMyPlace(domainAddress, myPlacesTypeWithIndex)
            onBackPressed()
        } else {
            Completable
                    .fromAction { editRecentSearchesUseCase.saveRecentAddress(domainAddress) }
                    .subscribeOn(Schedulers.io())
                    .fireAndForget { onError(it) }
            routeToAddress(address.name, address.description, address.location)
        }
    }

    /**
     * The save runs on io, and errors go to onError.
     */
    private fun addMyPlace(address: Address, myPlacesTypeWithIndex: MyPlacesTypeWithIndex) {
        editMyPlacesUseCase.saveToMyPlaces(address, myPlacesTypeWithIndex)
                .subscribeOn(Schedulers.io())
                .fireAndForget { onError(it) }
    }

    /**
     * Clears the searcher's address cache before routing. A null description becomes an empty
     * string.
     */
    private fun routeToAddress(name: String, description: String?, location: LatLng) {
        searchUseCase.clearAddressCache()
        val origin = SelectRouteParameter.LocationParameter(
                currentAddress?.name ?: "",
                currentLocationText(),
                currentAddress?.location?.latitude,
                currentAddress?.location?.longitude,
                true)
        val destination = SelectRouteParameter.LocationParameter(
                name,
                description ?: "",
                location.latitude,
                location.longitude)
        selectRouteEvents.value = SelectRouteParameter(origin, destination)
    }

    fun routeToMyPlace(myPlace: FavoriteItem.MyPlace) {
        if (!isJourneyPlannerEnabled()) {
            return
        }
        val name: String
        val location: LatLng
        // Both branches assign name and location. A new MyPlace subtype needs a branch here, or
        // the vals are not definitely assigned and the code does not compile.
        when (myPlace) {
            is FavoriteItem.MyPlace.MyPlacesAddress -> {
                name = myPlace.name
                location = myPlace.location
            }
            is FavoriteItem.MyPlace.MyPlacesStop -> {
                name = myPlace.name
                location = myPlace.location
            }
        }
        searchUseCase.clearAddressCache()
        val origin = SelectRouteParameter.LocationParameter(
                currentAddress?.name ?: "",
                currentLocationText(),
                currentAddress?.location?.latitude,
                currentAddress?.location?.longitude,
                true)
        // The destination description is the formatted coordinates, for example "51.75 - -1.25".
        val destination = SelectRouteParameter.LocationParameter(
                name,
                formatLatLng(location),
                location.latitude,
                location.longitude)
        selectRouteEvents.value = SelectRouteParameter(origin, destination)
    }

    /**
     * In a My Places search the address is saved to the slot with no place id, no favorite
     * timestamp, the current epoch milliseconds as its recent-search time and the slot's type and
     * index, and onBackPressed then closes the search. Otherwise a route from the current address
     * starts.
     */
    fun onAddressSelected(address: Address) {
        val myPlacesTypeWithIndex = (viewState.value?.actionState as? ActionState.Search)?.myPlacesTypeWithIndex
        if (myPlacesTypeWithIndex != null) {
            addMyPlace(Address(address.name, address.description, null, address.location, null,
                    Instant.now().toEpochMilli(), myPlacesTypeWithIndex.myPlacesType, myPlacesTypeWithIndex.myPlacesIndex),
                    myPlacesTypeWithIndex)
            onBackPressed()
        } else {
            searchUseCase.clearAddressCache()
            val origin = SelectRouteParameter.LocationParameter(
                    currentAddress?.name ?: "",
                    currentLocationText(),
                    currentAddress?.location?.latitude,
                    currentAddress?.location?.longitude,
                    true)
            val destination = SelectRouteParameter.LocationParameter(
                    address.name,
                    formatLatLng(address.location),
                    address.location.latitude,
                    address.location.longitude)
            selectRouteEvents.value = SelectRouteParameter(origin, destination)
        }
    }

    /**
     * Each emitted query text reaches searchForStopsAndAddresses on the UI scheduler.
     */
    fun observeSearchQuery(queryChangeObserver: Observable<String>) {
        addDisposable(queryChangeObserver
                .observeOn(postExecutionThread.uiScheduler())
                .subscribeOn(Schedulers.io())
                .subscribe(::searchForStopsAndAddresses, ::onError))
    }

    /**
     * Passes the selected stop's code, or null when no stop is selected.
     */
    fun onDepartureClick(lineName: String?, journeyRef: String) {
        stopDetailsEvents.setEvent(StopDetailsParameter(journeyRef, lineName, viewState.value?.selectedStop?.code))
    }

    /**
     * Idle gives the map with its favorites list, Search gives the search sheet, and StopDetails
     * gives the selected stop.
     */
    private fun ViewStateData.toMapViewState(): MapViewState {
        return when (actionState) {
            is ActionState.Idle -> MapViewState.StopMap(mapViewItems, mapUpdate, selectedStop)
            is ActionState.Search -> MapViewState.Search(actionState.myPlacesTypeWithIndex, searchViewItems,
                    searchInput, loadingSearchResult)
            is ActionState.StopDetails -> {
                // The selected stop is drawn separately, so its marker is left out of the update
                val filteredUpdate = if (mapUpdate != null) {
                    mapUpdate.copy(markers = mapUpdate.markers.filter { it.location != selectedStop?.location })
                } else {
                    null
                }
                MapViewState.Detail(selectedStop, filteredUpdate)
            }
        }
    }

    /**
     * All screen state as one immutable value. The defaults show loading placeholders for both
     * lists until data arrives.
     */
    private data class ViewStateData(
            val actionState: ActionState = ActionState.Idle,
            val previousActionState: ActionState = ActionState.Idle,
            val selectedStop: SelectedStop? = null,
            val mapViewItems: List<Equatable> = listOf(LoadingItem),
            val mapUpdate: MapUpdate? = null,
            val searchInput: CharSequence? = null,
            val searchViewItems: List<Equatable> = listOf(SearchPlaceholderItem),
            val loadingSearchResult: Boolean = false) {

        fun withActionState(newState: ActionState): ViewStateData {
            // Records the state being left, so onStopDetailsClose can return to the search the
            // details were opened from; staying in the same state (each departures refresh) leaves
            // nothing.
            return copy(actionState = newState,
                    previousActionState = if (newState == actionState) previousActionState else actionState)
        }

        /**
         * Has no effect when no stop is selected.
         */
        fun withFavorite(isFavorite: Boolean): ViewStateData {
            return copy(selectedStop = selectedStop?.copy(isFavorite = isFavorite))
        }
    }

    /**
     * The markers to draw, with the zoom and bounds they were clustered for. onStopLoaded reads
     * zoomLevel back.
     */
    data class MapUpdate(val markers: List<StopMarker>,
                         val zoomLevel: Float, val bounds: LatLngBounds)

    /**
     * markerReference is the drawn map marker, set by setMarkerReference. departuresItems starts
     * as a loading placeholder until the first poll result.
     */
    data class SelectedStop(val marker: MarkerOptions,
                            val name: String,
                            val bearing: String, val indicator: String, val code: String,
                            val isFavorite: Boolean, val markerReference: Marker? = null,
                            val departuresItems: List<Equatable> = listOf(LoadingItem),
                            val stopCount: Int?,
                            val location: LatLng,
                            val userLocation: LatLng?
    )

    /**
     * Search carries the My Places slot the search will fill, or null for a plain search.
     */
    private sealed class ActionState {
        object Idle : ActionState()

        object StopDetails : ActionState()

        data class Search(val myPlacesTypeWithIndex: MyPlacesTypeWithIndex?) : ActionState()
    }

    /**
     * Emitted through transitionEvents to tell the view how to move. DetailTransition carries the
     * zoom level chosen in onStopLoaded.
     */
    sealed class MapTransition {
        data class SearchTransition(val myPlacesType: String?) : MapTransition()

        object NoTransition : MapTransition()

        data class DetailTransition(val selectedMarker: StopMarker, val animate: Boolean,
                                    val animateToMarker: Boolean, val zoomLevel: Float) : MapTransition()
    }

    private data class SearchResultUpdate(val showRootState: Boolean,
                                          val showAllFavorites: Boolean,
                                          val items: List<Equatable>)

    companion object {
        /**
         * Default zoom for a selected stop; a closer current zoom is kept instead.
         */
        private const val CAMERA_ZOOM = 16.0f
    }

    /**
     * Used by the departures polling in showStop to turn departures into sheet items.
     */
    object ToBottomSheetItems : Function<List<StopDeparture>, List<StopDepartureItem>> {
        override fun apply(t: List<StopDeparture>): List<StopDepartureItem> {
            return t.toStopDepartureItems()
        }
    }

    /**
     * Turns one map position into an interval stream that repeats that same captured position on
     * each tick.
     */
    object PollingTrigger : Function<Optional<MapPosition>, Observable<Optional<MapPosition>>> {

        // Emits the bounds right away and then every 30 seconds.
        override fun apply(boundsOptional: Optional<MapPosition>): Observable<Optional<MapPosition>> {
            return Observable.interval(0L, 30000L, TimeUnit.MILLISECONDS)
                    .map(BoundsEmitter(boundsOptional))
        }

        /**
         * Ignores the tick count and returns the captured position every time.
         */
        class BoundsEmitter(private val boundsOptional: Optional<MapPosition>) : Function<Long, Optional<MapPosition>> {
            override fun apply(t: Long): Optional<MapPosition> {
                return boundsOptional
            }
        }
    }

    /**
     * A response with null data gives an empty list, which clears the shown buses.
     */
    object BusEntityMapper : Function<BusResponse, List<BusEntity>> {
        override fun apply(response: BusResponse): List<BusEntity> {
            return response.data ?: emptyList()
        }
    }

    /**
     * Adapts RxErrorHandler.reportError to a Kotlin function type.
     */
    class LogExceptionFunction(private val errorHandler: RxErrorHandler) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            errorHandler.reportError(error)
        }
    }

    /**
     * Output order is the MyPlacesItem (only with the journey planner enabled), then favorites,
     * then recent journeys (also only with the journey planner).
     */
    object ListCombiner : Function5<List<FavoriteItem>, List<FavoriteItem.RecentJourney>, List<FavoriteItem.MyPlace>, Optional<LatLng>, Boolean, List<Equatable>> {
        override fun apply(favorites: List<FavoriteItem>,
                           recentJourneys: List<FavoriteItem.RecentJourney>,
                           myPlaces: List<FavoriteItem.MyPlace>,
                           userLocation: Optional<LatLng>,
                           isJourneyPlannerEnabled: Boolean
        ): List<Equatable> {
            return mutableListOf<Equatable>().apply {
                if (isJourneyPlannerEnabled) {
                    // Index 0 is the home place, index 1 the work place.
                    MyPlacesItem(
                            firstLocation = myPlaces.firstOrNull { it.myPlacesTypeWithIndex.myPlacesIndex == 0 },
                            secondLocation = myPlaces.firstOrNull { it.myPlacesTypeWithIndex.myPlacesIndex == 1 })
                            .let { add(it) }
                }

                // Favorite distances use the user location when it is Present.
                val items = favorites.toFavoriteItems(userLocation.value) +
                        (if (isJourneyPlannerEnabled) recentJourneys.toRecentJourneyItems() else emptyList())
                // With neither favorites nor recent journeys, a single DividerItem is added
                // instead.
                addAll(if (items.isEmpty()) listOf(DividerItem) else items)
            }.toList()
        }
    }

    /**
     * True only for Optional.Present.
     */
    object IsLoadedPredicate : Function<Optional<MyPlacesTypeWithIndex>, Boolean> {
        override fun apply(optional: Optional<MyPlacesTypeWithIndex>): Boolean {
            return optional is Optional.Present
        }
    }
}
