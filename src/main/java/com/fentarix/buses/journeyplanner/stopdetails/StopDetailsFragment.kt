/*
 * Shows one bus trip as a scrolling list of stops plus a map with the route and the live bus
 * position. onCreate makes the adapter, onViewCreated asks for the map asynchronously, and
 * onActivityCreated reads the parcelable parameter, submits it to the view model and observes
 * viewState. Each emission refreshes the list and redraws the map, while the shared routeLoaded
 * flag limits header binding and camera fitting to the first non-empty stop list. Because the map
 * can arrive after the data, onMapReady replays the latest state, so the two may happen in either
 * order.
 */
package com.fentarix.buses.journeyplanner.stopdetails

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.di.util.Resource
import app.ticket.ui.isLightColor
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.colorFromName
import com.fentarix.buses.common.extension.dpToPx
import com.fentarix.buses.common.extension.hide
import com.fentarix.buses.common.extension.show
import com.fentarix.buses.common.extension.toGoogleLatLng
import com.fentarix.buses.common.util.ErrorView
import com.fentarix.buses.common.util.toBitmapDescriptor
import com.fentarix.buses.common.util.vectorToBitmapDescriptor
import com.fentarix.buses.journeyplanner.chooselocation.InfoWindowAdapter
import com.fentarix.buses.journeyplanner.marker.createBusMarker
import com.fentarix.buses.journeyplanner.stopdetails.StopDetailsAdapter.StopItem
import com.fentarix.buses.travel.BaseDirectionsViewModel
import com.fentarix.buses.travel.route.createAndAddMarkers
import com.fentarix.buses.travel.route.createPolylineOptions
import com.fentarix.domain.common.LatLng
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng as GoogleLatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.oxford.bus.R
import javax.inject.Inject
import kotlin.math.max

class StopDetailsFragment : ViewModelFragment<StopDetailsViewModel>(), OnMapReadyCallback, GoogleMap.OnMapLoadedCallback {

    override val viewModelClass: Class<StopDetailsViewModel>
        get() = StopDetailsViewModel::class.java

    override val layoutId: Int get() = R.layout.fragment_stop_details
    /**
     * Registered in onMapReady as the map-loaded callback; nothing needs to happen when loading
     * finishes.
     */
    override fun onMapLoaded() = Unit

    private val rootView: ViewGroup by bindView(R.id.root)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val lineDestination: TextView by bindView(R.id.line_destination)
    private val stopDetails: View by bindView(R.id.stop_details)
    private val lineRef: TextView by bindView(R.id.line_number)
    private val vehicleRef: TextView by bindView(R.id.line_ref)
    private val routeList: RecyclerView by bindView(R.id.route_list)
    private val loadingView: View by bindView(R.id.loading_view)
    private val errorView: ErrorView by bindView(R.id.error_view)

    /**
     * Stays null until onMapReady runs, and drawRoute skips all drawing while it is null.
     */
    private var map: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null
    private lateinit var stopDetailsAdapter: StopDetailsAdapter

    /**
     * Becomes true after the first non-empty stop list is handled, so later emissions keep the
     * header and the scroll position and no longer move the camera.
     */
    private var routeLoaded = false

    @Inject
    lateinit var polylineComposer: PolylineComposer

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The !! throws NullPointerException if the arguments lack this key, as happens when the
        // fragment is not created through newInstance.
        val parameter = arguments?.getParcelable<StopDetailsParameter>("extra_stop_details_parameter")!!
        viewModel.submitParameter(parameter)
        viewModel.viewState.observe(this, Observer {
            // Both views are hidden first so that each emission shows at most the one view its
            // branch picks.
            errorView.hide()
            loadingView.hide()

            // Whenever lastData is non-null the data branch is taken, whatever kind of Resource
            // was emitted.
            val viewState = it.lastData

            if (viewState != null) {
                // An empty stop list is shown as an error with the generic route title.
                if (viewState.stopItems.isEmpty()) {
                    errorView.show()
                    lineDestination.show()
                    lineDestination.text = getString(R.string.stop_route_title)
                } else {
                    stopDetailsAdapter.setStops(viewState.stopItems)

                    if (!routeLoaded) {
                        bindStopDetails(viewState)
                    }
                    // routeLoaded is passed before it is set below, so the first non-empty
                    // emission gets its camera fitted to all stops.
                    drawRoute(viewState.stopItems, viewState.busLocation, viewState.busBearing, routeLoaded)
                    val routeColor = viewState.routeColor
                    val textColor = viewState.textColor
                    if (routeColor != null && textColor != null) {
                        applyLineColors(routeColor, textColor)
                    }
                    // This is set only once a non-empty stop list has been bound.
                    routeLoaded = true
                }
            } else if (it is Resource.Error) {
                errorView.show()

                // A title that is already set is kept; the destination from the parameter is only
                // a fallback.
                if (lineDestination.text.isEmpty()) {
                    lineDestination.show()
                    lineDestination.text = parameter.destinationName
                }
            } else if (it is Resource.Loading) {
                loadingView.show()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here instead of in onViewCreated, so the same adapter and its stops are reused
        // when the view is rebuilt.
        stopDetailsAdapter = StopDetailsAdapter(requireContext())
        Analytics.logEvent(AnalyticsEvent.LIVE_BUS_SHOW)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map fragment is handed the same bundle so its state is saved along with this
        // fragment's.
        mapFragment?.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vectorToBitmapDescriptor(requireContext(), R.drawable.ic_map_general_stop)
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        // This cast throws if the layout has no SupportMapFragment with the id map.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.onViewStateRestored(savedInstanceState)
        mapFragment.getMapAsync(this)
        this.mapFragment = mapFragment

        loadingView.hide()

        routeList.adapter = stopDetailsAdapter
    }

    private fun bindStopDetails(viewState: StopDetailsViewModel.ViewState) {
        lineDestination.text = viewState.destinationName
        vehicleRef.text = viewState.vehicleRef
        lineRef.text = viewState.lineRef

        stopDetails.show()
        lineDestination.show()
        vehicleRef.show()
        lineRef.show()

        // Without a current stop index the header is still bound, but the list is not scrolled.
        val currentStopIndex = viewState.currentStopIndex ?: return
        // Scrolls one stop back so the previous stop stays visible; index 5 scrolls to 4, and
        // index 0 stays at 0 instead of going to −1.
        val adjustedToStart = max(currentStopIndex - 1, 0)
        // This cast throws if the RecyclerView uses another layout manager or none.
        val layoutManager = routeList.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(adjustedToStart, 0)
    }

    private fun applyLineColors(routeColor: String, textColor: String) {
        @ColorInt val parsedRouteColor = rootView.context.colorFromName(routeColor)
        @ColorInt val parsedTextColor = rootView.context.colorFromName(textColor, R.color.textColorPrimary)

        stopDetails.backgroundTintList = ColorStateList.valueOf(parsedRouteColor)

        lineRef.setTextColor(parsedTextColor)

        val originIconView = stopDetails.findViewById<ImageView>(R.id.origin_icon)
        originIconView.imageTintList = ColorStateList.valueOf(parsedTextColor)

        // A light route colour gets ic_bus and a dark one gets ic_bus_white, so the icon stands
        // out against the tinted header.
        originIconView
                .setImageResource(if (isLightColor(parsedRouteColor)) R.drawable.ic_bus else R.drawable.ic_bus_white)
    }

    /**
     * Clears the map and redraws every segment and the bus on each call; only when routeLoaded is
     * false does it also fit the camera and set the map UI options.
     */
    private fun drawRoute(stops: List<StopItem>, busLocation: LatLng?, busBearing: Int?, routeLoaded: Boolean) {
        // Until onMapReady stores the map, nothing is drawn. onMapReady then draws the latest
        // state and fits the camera.
        map?.let { map ->
            map.clear()
            // Segment i joins stop i to stop i+1, and its index and the stop count are handed to
            // createAndAddMarkers with the same icon for start and end.
            polylineComposer.buildRouteSegments(stops, requireContext()).forEachIndexed { i, segment ->
                val options = segment.createPolylineOptions(requireContext())
                segment.createAndAddMarkers(
                        index = i,
                        count = stops.size,
                        markerSize = BaseDirectionsViewModel.ViewState.MapSize.MEDIUM,
                        map = map,
                        context = requireContext(),
                        iconStart = R.drawable.ic_map_route_stop_medium,
                        iconEnd = R.drawable.ic_map_route_stop_medium
                )
                map.addPolyline(options)
            }

            if (busLocation != null) {
                // A missing bearing is drawn at angle 0, and false is passed alongside so the
                // marker can tell that no bearing was given.
                val markerIcon = createBusMarker(requireContext(), (busBearing ?: 0).toFloat(),
                        busBearing != null,
                        R.drawable.ic_map_badge_black,
                        R.drawable.ic_circle_bus_black)
                // The anchor centres the icon on the bus position, and zIndex 20 keeps it above
                // the route drawn before it.
                map.addMarker(MarkerOptions()
                        .icon(toBitmapDescriptor(markerIcon))
                        .position(GoogleLatLng(busLocation.latitude, busLocation.longitude))
                        .anchor(0.5f, 0.5f)
                        .zIndex(20.0f))
            }
        }

        if (!routeLoaded) {
            val latLngBoundsBuilder = LatLngBounds.builder()

            stops.forEach {
                latLngBoundsBuilder.include(GoogleLatLng(it.location.latitude, it.location.longitude))
            }

            // build() throws IllegalStateException when no point was included; both callers only
            // reach this with a non-empty stop list.
            val latLngBounds = latLngBoundsBuilder.build()
            val cameraUpdate = CameraUpdateFactory
                    .newLatLngBounds(latLngBounds, dpToPx(requireContext().resources, 40f).toInt())

            // With no map yet, the bounds are computed but not applied; onMapReady later calls
            // drawRoute with false so the fit still happens.
            map?.animateCamera(cameraUpdate)
            map?.uiSettings?.isMapToolbarEnabled = false
            map?.uiSettings?.isMyLocationButtonEnabled = false
            map?.uiSettings?.isCompassEnabled = false
            (context)?.let { map?.setInfoWindowAdapter(InfoWindowAdapter(it)) }
        }
    }

    override fun onMapReady(map: GoogleMap) {
        if (map == null) return

        map.uiSettings.isMapToolbarEnabled = false
        map.setOnMapLoadedCallback(this)

        // This first view, centred on the view model's map centre at zoom 13, holds until a route
        // is fitted.
        val busCameraUpdate = CameraUpdateFactory
                .newLatLngZoom(viewModel.getMapCenter().toGoogleLatLng(), 13.0f)

        map.moveCamera(busCameraUpdate)

        this.map = map

        // Data that arrived before the map existed is drawn now, and passing false forces the
        // camera fit and the UI setup.
        viewModel.viewState.value?.lastData?.let {
            if (it.stopItems.isNotEmpty()) {
                drawRoute(it.stopItems, it.busLocation, it.busBearing, false)
            }
        }
    }

    companion object {
        /**
         * Stores the parameter under the same key that onActivityCreated reads.
         */
        fun newInstance(parameter: StopDetailsParameter): StopDetailsFragment {
            val fragment = StopDetailsFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("extra_stop_details_parameter", parameter)
            }
            return fragment
        }
    }
}
