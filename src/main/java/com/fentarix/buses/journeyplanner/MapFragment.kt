/*
 * Hosts the journey planner's map screen: a Google map with stop and live bus markers, plus a
 * bottom sheet that switches between a browse list, search results and stop details. User input
 * from the map, the bottom-sheet list callbacks, the search box and the buttons is forwarded to
 * MapViewModel. Its LiveData streams drive what is drawn, through BottomSheetController for sheet
 * transitions and StopMarkerFactory for stop markers. The setup order matters: the adapter is
 * built in onCreate, the views and controller in onViewCreated, and only then are the view-model
 * streams observed in onActivityCreated. Picked locations return through onActivityResult.
 */
package com.fentarix.buses.journeyplanner

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fentarix.buses.common.base.BaseMapBottomSheetFragment
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.disableItemAnimator
import com.fentarix.buses.common.extension.postOnMainThread
import com.fentarix.buses.common.extension.toGoogle
import com.fentarix.buses.common.util.DebouncedTextWatcher
import com.fentarix.buses.common.util.SwipeActionCallback
import com.fentarix.buses.common.util.hasPermission
import com.fentarix.buses.journeyplanner.bottomsheet.BottomSheetMapLayout
import com.fentarix.buses.journeyplanner.bottomsheet.BottomSheetStopDetailLayout
import com.fentarix.buses.journeyplanner.bottomsheet.FavoriteAddressItem
import com.fentarix.buses.journeyplanner.bottomsheet.FavoriteStopItem
import com.fentarix.buses.journeyplanner.bottomsheet.SearchResultsAdapter
import com.fentarix.buses.journeyplanner.bottomsheet.SearchableAddressItem
import com.fentarix.buses.journeyplanner.bottomsheet.SearchableStopItem
import com.fentarix.buses.journeyplanner.bottomsheet.viewholders.RecentJourneyViewHolder as BottomSheetRecentViewHolder
import com.fentarix.buses.journeyplanner.chooselocation.ChooseLocationActivity
import com.fentarix.buses.journeyplanner.chooselocation.ParcelableAddress
import com.fentarix.buses.journeyplanner.chooselocation.toDomainAddress
import com.fentarix.buses.journeyplanner.marker.drawLabel as addLabel
import com.fentarix.buses.journeyplanner.marker.createBusMarker as createBusIcon
import com.fentarix.buses.journeyplanner.cluster.StopMarkerFactory
import com.fentarix.buses.journeyplanner.selectroute.SelectRouteActivity
import com.fentarix.buses.journeyplanner.stopdetails.StopDetailsActivity
import com.fentarix.data.bus.BusEntity
import com.fentarix.domain.common.LatLng
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.oxford.bus.R
import com.fentarix.buses.journeyplanner.MapViewModel.MapTransition
import com.fentarix.buses.journeyplanner.MapViewState.Detail as DetailState
import com.fentarix.buses.journeyplanner.MapViewState.Search as SearchState
import com.fentarix.buses.journeyplanner.MapViewState.StopMap as StopMapState
import com.google.android.gms.maps.model.LatLng as GoogleLatLng
import app.analytics.AnalyticsLogger
import app.analytics.AnalyticsEvent
import app.build.di.MyPlacesTypeWithIndex
import app.di.factories.repository.FavoriteItem as MyPlaces
import com.fentarix.buses.journeyplanner.bottomsheet.BottomSheetErrorItem
import retrofit2.HttpException

class MapFragment : BaseMapBottomSheetFragment<MapViewModel>(), SearchResultsAdapter.SearchResultsListener {

    override val layoutId = R.layout.fragment_map
    override val viewModelClass = MapViewModel::class.java
    val backButton by bindView<View>(R.id.back_button)
    override val bottomSheet by bindView<ViewGroup>(R.id.bottom_sheet)
    override val myLocationButton by bindView<View>(R.id.current_location)
    override val bottomSheetPeekHeight2 = R.dimen.bottom_sheet_peek_height
    val root by bindView<CoordinatorLayout>(R.id.root)
    /**
     * The base class receives the back button as the view to pad and the coordinator root as the
     * snackbar host.
     */
    override val paddedView: View get() = backButton
    override val snackbarView: View get() = root

    val bottomSheetHandle by bindView<View>(R.id.handle)
    val bottomSheetContentList by bindView<RecyclerView>(R.id.content_list)
    
    /**
     * Last stop location picked from search, favorites or a stop marker, held only in this
     * fragment instance; address picks leave it unchanged, and it stays null until a stop is
     * chosen.
     */
    private var selectedLocation: LatLng? = null

    private val baseBottomSheetContent by bindView<BottomSheetMapLayout>(R.id.base_bottom_sheet_content)
    private val stopDetailsBottomSheetContent by bindView<BottomSheetStopDetailLayout>(R.id.stop_details_bottom_sheet_content)
    private lateinit var bottomSheetAdapter: SearchResultsAdapter

    private val searchTextWatcher = DebouncedTextWatcher()

    private lateinit var transitionHelper: BottomSheetController

    private val mapMarkerBuilder = StopMarkerFactory()
    /**
     * Holds only live bus markers, so each bus refresh can remove exactly the previous set without
     * touching stop markers.
     */
    private val markers = mutableListOf<Marker>()

    /**
     * Passes the current camera state to the view model, converting the Google target into the
     * domain LatLng type; does nothing while the map is not yet available.
     */
    override fun onCameraIdle() {
        getMap()?.let { googleMap ->
            val zoom = googleMap.cameraPosition.zoom
            val mapBounds = googleMap.projection.visibleRegion.latLngBounds
            val mapCenter =
                LatLng(googleMap.cameraPosition.target.latitude, googleMap.cameraPosition.target.longitude)
            viewModel.onCameraIdle(mapBounds, mapCenter, zoom)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created here, before any view exists, so onViewCreated can attach it;
        // this fragment is its listener for every list callback.
        bottomSheetAdapter = SearchResultsAdapter(this, requireContext())
    }

    override fun onStart() {
        super.onStart()
        // Reports the current camera as soon as the fragment becomes visible, without waiting for
        // the user to move the map.
        onCameraIdle()
        // When returning to a stop-details state, the stop at selectedLocation is shown again; the
        // value may still be null if no stop was picked in this instance.
        if (viewModel.getMapViewState().value is DetailState) {
            viewModel.showStop(selectedLocation, false, false)
        }
    }

    override fun onStop() {
        super.onStop()
        // Halts any camera animation still running when the fragment leaves the screen.
        getMap()?.stopAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bottomSheetContentList.adapter = bottomSheetAdapter
        bottomSheetContentList.disableItemAnimator()
        (bottomSheetContentList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // The top-level back button closes stop details, while the sheet's own back button further
        // down goes through onBackPressed.
        backButton.setOnClickListener { viewModel.onStopDetailsClose() }
        stopDetailsBottomSheetContent.favoriteButton.setOnClickListener { viewModel.toggleFavorite() }
        stopDetailsBottomSheetContent.getDirectionsButton.setOnClickListener { viewModel.routeToSelectedStop() }

        // Must be built here, before onActivityCreated registers the observers, because the
        // transition observer calls it and the property is lateinit.
        transitionHelper = BottomSheetController(
            baseBottomSheetContent, stopDetailsBottomSheetContent,
            bottomSheetAdapter,
            bottomSheetContentList, bottomSheetHandle, backButton, bottomSheetBehavior, root, requireContext()
        )

        initRecentSwipeRemoval()

        // The watcher is attached here, but its debounced text stream is only handed to the view
        // model in onActivityCreated.
        baseBottomSheetContent.searchInput.addTextChangedListener(searchTextWatcher)

        baseBottomSheetContent.searchButton.setOnClickListener {
            viewModel.onSearchClick()
            AnalyticsLogger.logEvent(AnalyticsEvent.SEARCH_DESTINATION_START)
        }
        baseBottomSheetContent.backButton.setOnClickListener { viewModel.onBackPressed() }
        baseBottomSheetContent.clearButton.setOnClickListener {
            // Clearing the text goes through the text watcher, so the view model also receives the
            // empty query.
            baseBottomSheetContent.searchInput.setText("")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The search stream is connected before the observers, so query changes and state updates
        // are wired in the same lifecycle step.
        viewModel.observeSearchQuery(searchTextWatcher.textChanges())
        observeViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The address is read before the request code is checked; with null data or no extra,
        // nothing is forwarded.
        val address = data?.getParcelableExtra<ParcelableAddress>("ParcelableAddress.key")
        if (requestCode == SELECT_CUSTOM_LOCATION && address != null) {
            viewModel.onAddressSelected(address.toDomainAddress())
        }
    }

    /**
     * Each favorite add or remove callback (six in all) forwards to the view model and then logs
     * the same toggle event; selection callbacks log nothing.
     */
    override fun onFavoriteAddressRemoved(addressLocation: LatLng) {
        viewModel.removeFavoriteLocation(addressLocation)
        AnalyticsLogger.logEvent(AnalyticsEvent.BOTTOM_SHEET_TOGGLE_FAVORITE)
    }

    override fun onFavoriteStopAdded(text: String) {
        viewModel.addFavoriteStop(text)
        AnalyticsLogger.logEvent(AnalyticsEvent.BOTTOM_SHEET_TOGGLE_FAVORITE)
    }

    override fun onRecentJourneyFavoriteAdded(id: String) {
        viewModel.addRecentJourneyFavorite(id)
        AnalyticsLogger.logEvent(AnalyticsEvent.BOTTOM_SHEET_TOGGLE_FAVORITE)
    }

    override fun onFavoriteStopRemoved(id: String) {
        viewModel.removeFavoriteStop(id)
        AnalyticsLogger.logEvent(AnalyticsEvent.BOTTOM_SHEET_TOGGLE_FAVORITE)
    }

    override fun onRecentJourneySelected(id: String) {
        viewModel.selectRecentJourney(id)
    }

    override fun onMoreFavoritesClick() = viewModel.onMoreFavoritesClick()

    /**
     * Shows the last selected stop again, which may be null if none has been chosen.
     */
    override fun onRequestLocation() {
        viewModel.showStop(selectedLocation, true, false)
    }

    override fun onStopSelected(stop: SearchableStopItem) {
        // Stored before forwarding so that onStart and onRequestLocation can show this stop again
        // later.
        selectedLocation = stop.location
        viewModel.onSearchStopClick(stop)
    }

    override fun onFavoriteStopSelected(stop: FavoriteStopItem) {
        selectedLocation = stop.location
        viewModel.onFavoriteStopClick(stop)
    }

    override fun onAddressSelected(searchableAddress: SearchableAddressItem) {
        viewModel.onSearchAddressClick(searchableAddress)
    }

    override fun onFavoriteAddressSelected(address: FavoriteAddressItem) {
        viewModel.onFavoriteAddressClick(address)
    }

    override fun onFavoriteAddressAdded(addressItem: FavoriteAddressItem) {
        viewModel.addFavoriteAddress(addressItem)
        AnalyticsLogger.logEvent(AnalyticsEvent.BOTTOM_SHEET_TOGGLE_FAVORITE)
    }

    override fun onRouteSelected(myPlace: MyPlaces.MyPlace) {
        viewModel.routeToMyPlace(myPlace)
    }

    override fun onMyPlacesTypeSelected(myPlacesTypeWithIndex: MyPlacesTypeWithIndex) {
        viewModel.onMyPlaceClick(myPlacesTypeWithIndex)
    }

    override fun onRecentJourneyFavoriteRemoved(id: String) {
        viewModel.removeRecentJourneyFavorite(id)
        AnalyticsLogger.logEvent(AnalyticsEvent.BOTTOM_SHEET_TOGGLE_FAVORITE)
    }

    override fun onStopDepartureSelected(name: String, journeyRef: String) {
        viewModel.onDepartureClick(name, journeyRef)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        googleMap?.let {
            this.setupMap(googleMap)
        }
    }

    private fun observeViewModel() {
        // Each transition drives the sheet controller, and the map padding is recomputed 300 ms
        // later on the main thread rather than immediately.
        viewModel.getTransitionEvents().observe(viewLifecycleOwner, Observer {
            when (it) {
                is MapTransition.SearchTransition -> transitionHelper.showSearch(it)
                MapTransition.NoTransition -> transitionHelper.showMap()
                is MapTransition.DetailTransition -> showDetailTransition(it)
            }
            postOnMainThread(Runnable { updateMapPadding() }, 300L)
        })

        viewModel.getMapViewState().observe(viewLifecycleOwner, Observer {
            when (it) {
                is StopMapState -> showMapState(it)
                is SearchState -> showSearchState(it)
                is DetailState -> showDetailState(it)
            }
            postOnMainThread(Runnable { updateMapPadding() }, 300L)
        })

        viewModel.getNearbyBuses().observe(viewLifecycleOwner, Observer {
            // Buses are only drawn when the map is zoomed in far enough
            val currentZoom = getMap()?.cameraPosition?.zoom
            // For example, a zoom of exactly 10.0 still clears all bus markers, because the check
            // is strictly greater than 10.
            if (currentZoom != null && currentZoom > 10.0f) {
                showNearbyBuses(it)
            } else {
                showNearbyBuses(emptyList())
            }
        })

        viewModel.getSelectRouteEvents().observe(viewLifecycleOwner, Observer {
            // Opens route selection, passing the event value under the "select_route_parameter"
            // extra.
            requireActivity().startActivity(Intent(requireActivity(), SelectRouteActivity::class.java)
                .apply {
                    putExtra("select_route_parameter", it)
                })
        })

        viewModel.getStopDetailsEvents().observe(viewLifecycleOwner, Observer {
            requireActivity().startActivity(StopDetailsActivity.createIntent(requireContext(), it))
        })

        viewModel.getCollapseEvents().observe(viewLifecycleOwner, Observer {
            // A collapse request empties the search box, which also sends an empty query through
            // the watcher.
            baseBottomSheetContent.searchInput.setText("")
        })

        viewModel.getCameraTargetEvents().observe(viewLifecycleOwner, Observer {
            // The saved zoom level is passed as the zoom level of newLatLngZoom.
            getMap()?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(it.toGoogle(),
                    viewModel.getPeekHeight()))
        })

        // The journey planner flag is read only once, when the observers are set up, and is not
        // updated afterwards.
        stopDetailsBottomSheetContent.getDirectionsButton.visibility =
                if (viewModel.isJourneyPlannerEnabled()) View.VISIBLE else View.GONE

        // The label of the search button switches between searching in general and searching only
        // for stops, depending on the same journey planner flag.
        baseBottomSheetContent.searchButton.findViewById<TextView>(R.id.search_button_label).text =
                getString(
                    if (viewModel.isJourneyPlannerEnabled()) R.string.map_bottomsheet_label_search
                    else R.string.map_bottomsheet_label_search_stop)
    }

    override fun onCurrentLocationClick() {
        viewModel.resetMapState()
    }

    override fun onChooseOnMapClick() {
        val searchState = viewModel.getMapViewState().value as? SearchState
        // Builds the title from the lowercased place type when a search for a place type is
        // active, for example a type "Work" gives "work" inside the custom-location string;
        // otherwise the generic destination title is used.
        val title = searchState
                ?.myPlacesTypeWithIndex
                ?.myPlacesType
                ?.lowercase()
                ?.let { getString(R.string.choose_location_choose_custom_location, it) }
                ?: getString(R.string.choose_location_choose_destination)

        // The request code is what lets onActivityResult recognise the returned address.
        startActivityForResult(
            ChooseLocationActivity.newIntent(requireContext(), title, null),
            SELECT_CUSTOM_LOCATION)
    }

    private fun initRecentSwipeRemoval() {
        val swipeCallback = object : SwipeActionCallback(bottomSheetContentList.context) {

            // Drag flags are always zero in getMovementFlags, so ItemTouchHelper never starts a
            // drag and this method is not expected to run.
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                throw UnsupportedOperationException()
            }

            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Only recent-journey rows that report themselves unchecked can be swiped, in
                // either horizontal direction; every other row returns 0 and cannot move.
                if (viewHolder is BottomSheetRecentViewHolder && viewHolder.getIsUnchecked())
                    return makeMovementFlags(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
                return 0
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Only recent-journey rows get swipe flags, so any other holder reaching here
                // breaks that rule.
                if (viewHolder !is BottomSheetRecentViewHolder) {
                    throw AssertionError()
                }
                // Removal goes through the view model by the row's journey id; the list updates
                // when new state arrives.
                viewModel.removeRecentJourney(viewHolder.recentJourneyId)
                AnalyticsLogger.logEvent(AnalyticsEvent.BOTTOM_SHEET_REMOVE_RECENT)
            }
        }
        ItemTouchHelper(swipeCallback).attachToRecyclerView(bottomSheetContentList)
    }

    private fun showNearbyBuses(buses: List<BusEntity>) {
        // Old bus markers are removed from the map before new ones are drawn, so at most one set
        // is ever shown.
        markers.forEach { it.remove() }
        markers.clear()
        // Missing data falls back per bus: bearing 0, an empty label, and position 0,0 when geo is
        // absent.
        buses.map { bus ->
            val bitmapMarker = createBusIcon(
                requireContext(), bus.geo?.bearing?.toFloat() ?: 0.0f, viewModel.isRealtimeEnabled())
            val labelledBitmap = addLabel(requireContext(), bitmapMarker.bitmap, bus.lineRef ?: "")
            val position = GoogleLatLng(bus.geo?.latitude ?: 0.0, bus.geo?.longitude ?: 0.0)
            // The bus ref goes into the snippet so the marker click handler can pass it on as the
            // journey reference.
            val marker = getMap()?.addMarker(
                MarkerOptions()
                    .position(position)
                    .anchor(0.5f, 0.5f)
                    .snippet(bus.ref)
                    .icon(BitmapDescriptorFactory.fromBitmap(labelledBitmap)))
            // The tag tells bus markers apart from stop markers on click
            marker?.tag = "BUS"
            // When the map is unavailable no marker is created, and the list stays empty.
            marker?.let { markers.add(it) }
        }
    }

    private fun moveToInitialPosition(map: GoogleMap) {
        // Centres on the view model's default location.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(viewModel.defaultLatLng.toGoogle(), viewModel.getPeekHeight()))
    }

    private fun showMapState(state: StopMapState) {
        bottomSheetAdapter.setItems(state.mapViewItems)
        // Removes the selected stop's marker reference from the map when returning to the plain
        // map state.
        state.selectedStop?.markerReference?.remove()
        // Stop markers are rebuilt only when the state carries a map update and the map exists;
        // the new marker references are handed back to the view model.
        state.mapUpdate?.let { stopMarkers ->
            getMap()?.let { map ->
                val stopMarkerList = mapMarkerBuilder.createMarkers(
                    requireContext(), map, stopMarkers.zoomLevel, stopMarkers.markers)
                viewModel.setMarkerReferences(stopMarkerList)
            }
        }
    }

    private fun showSearchState(state: SearchState) {
        bottomSheetAdapter.setItems(state.searchViewItems)
        // Each search update jumps the list back to the top.
        bottomSheetContentList.scrollToPosition(0)
        // While results load, the spinner replaces the clear button; once loaded, the clear button
        // shows only if there is input.
        if (state.loadingSearchResult) {
            baseBottomSheetContent.progressBar.show()
            baseBottomSheetContent.clearButton.visibility = View.GONE
        } else {
            baseBottomSheetContent.progressBar.hide()
            updateClearButton(state.searchInput)
        }
    }

    /**
     * Lint is suppressed because the fine-location permission is checked by hand before location
     * is enabled.
     */
    @SuppressLint("MissingPermission")
    private fun setupMap(map: GoogleMap) {
        // The built-in location button is turned off; the fragment supplies its own
        // myLocationButton.
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isMapToolbarEnabled = false
        if (hasPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION")) {
            map.isMyLocationEnabled = true
        }
        map.setOnMarkerClickListener {
            // Bus markers open departures by journey reference with no name; any other marker is
            // treated as a stop and shown with its position stored in selectedLocation.
            if (it.tag == "BUS") {
                viewModel.onDepartureClick(null, it.snippet ?: "")
            } else {
                viewModel.showStop(LatLng(it.position.latitude, it.position.longitude), true, true)
                selectedLocation = LatLng(it.position.latitude, it.position.longitude)
            }
            // Returning true consumes the click, so the map's default marker behaviour, such as
            // the info window and centring, does not run.
            true
        }
        map.setOnMapClickListener { viewModel.onMapClick() }
        // The flag lives on the view model, so the camera jumps to the default position only once,
        // not every time the map view is rebuilt.
        if (!viewModel.isMapPositioned) {
            moveToInitialPosition(map)
            viewModel.isMapPositioned = true
        }
    }

    private fun updateClearButton(text: CharSequence?) {
        // Both null and "" hide the button.
        baseBottomSheetContent.clearButton.visibility =
                if (text == null || text.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun showDetailState(state: DetailState) {
        // Detail content is filled only when a stop is present; the marker update below runs
        // either way.
        state.selectedStop?.let { details ->
            bottomSheetAdapter.setItems(details.departuresItems)
            stopDetailsBottomSheetContent.setTitleWithIndicator(details.name, details.indicator)
            stopDetailsBottomSheetContent.setTimeToStop(details.userLocation, details.location)
            stopDetailsBottomSheetContent.setBearing(details.bearing)
            stopDetailsBottomSheetContent.setFavorite(details.isFavorite)
            (details.departuresItems.firstOrNull() as? BottomSheetErrorItem)?.let { (it.error as? HttpException)?.code() ?: 0 }?.let {
                if (it == 0) {
                    AnalyticsLogger.logEvent(AnalyticsEvent.DEPARTURE_BOARD_ERROR)
                } else {
                    AnalyticsLogger.logErrorCode(it)
                }
            }
        }
        // Same marker rebuild as in the map state, so stop markers stay current while details are
        // open.
        state.mapUpdate?.let { stopMarkers ->
            getMap()?.let { map ->
                val stopMarkerList = mapMarkerBuilder.createMarkers(
                    requireContext(), map, stopMarkers.zoomLevel, stopMarkers.markers)
                viewModel.setMarkerReferences(stopMarkerList)
            }
        }
    }

    private fun showDetailTransition(transition: MapTransition.DetailTransition) {
        // The sheet switches first; the camera move and highlighted marker need the map and are
        // skipped without it.
        transitionHelper.showStopDetails(transition.animate)
        val marker = transition.selectedMarker
        getMap()?.let { map ->
            if (transition.animateToMarker) {
                focusOn(map, marker.markerOptions.position)
            }
            // The selected stop gets a highlighted icon built for the transition's zoom level.
            val icon = mapMarkerBuilder.getIcon(transition.zoomLevel, requireContext(), marker, true)
            val markerReference = map.addMarker(marker.markerOptions.icon(icon))
            // The new marker's reference is handed to the view model.
            markerReference?.let { viewModel.setMarkerReference(it) }
        }
        AnalyticsLogger.logEvent(AnalyticsEvent.DEPARTURE_BOARD_SHOW)
    }

    // Zooms in to at least level 15 while centring on the position
    private fun focusOn(map: GoogleMap, position: GoogleLatLng) {
        // Moves instantly rather than animating, for example from zoom 12 to 15, while zoom 17
        // stays at 17 and only the centre changes.
        map.moveCamera(
            if (map.cameraPosition.zoom < 15.0f) CameraUpdateFactory.newLatLngZoom(position, 15.0f)
            else CameraUpdateFactory.newLatLng(position))
    }

    companion object {
        /**
         * Request code that ties the choose-location result back to onActivityResult.
         */
        private const val SELECT_CUSTOM_LOCATION = 1
    }
}
