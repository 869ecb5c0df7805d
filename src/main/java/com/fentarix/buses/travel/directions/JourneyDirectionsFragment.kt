/*
 * Shows step-by-step journey directions over a map, with a bottom sheet listing the route or, when
 * a stop is selected, that stop's details and departures. newInstance stores a
 * JourneyPreviewParameter in the arguments, and onActivityCreated hands it to the view model
 * before subscribing to the view state, route polylines and map focus. onViewCreated runs first in
 * the fragment lifecycle: it creates the route adapter that the view-state observer writes into
 * and wires the buttons to the view model's navigation calls. Each view-state update either
 * switches the screen to stop details or restores the direction title and buttons, then redraws
 * markers when polylines exist.
 */
package com.fentarix.buses.travel.directions

import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.base.SnackbarFactory
import com.fentarix.buses.common.extension.InsetMargin
import com.fentarix.buses.common.extension.applyInsetsListener
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.dpToPx
import com.fentarix.buses.common.extension.hideView
import com.fentarix.buses.common.extension.setCompoundDrawableLeft
import com.fentarix.buses.common.extension.showView
import com.fentarix.buses.common.extension.toVisibility
import com.fentarix.buses.journeyplanner.bottomsheet.BottomSheetStopDetailLayout
import com.fentarix.buses.travel.BaseDirectionsViewModel
import com.fentarix.buses.travel.DirectionsFragment
import com.fentarix.buses.travel.bottomsheet.RouteAdapter
import com.fentarix.buses.travel.preview.JourneyPreviewParameter
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.oxford.bus.R

/**
 * Acts as the route adapter's click listener, so expand, collapse, departure and connection taps
 * in the list reach the view model through the overrides below.
 */
class JourneyDirectionsFragment : DirectionsFragment<JourneyDirectionsViewModel>(), RouteAdapter.ItemClickListener {

    /**
     * Assigned in onViewCreated, so it is set before any observer registered in onActivityCreated
     * can call storeItems on it.
     */
    private lateinit var journeyRouteAdapter: RouteAdapter

    override val layoutId: Int = R.layout.fragment_directions

    override val viewModelClass: Class<JourneyDirectionsViewModel> = JourneyDirectionsViewModel::class.java

    override val availableTicketsList: RecyclerView by bindView(R.id.available_tickets_list)

    override val snackbarView: View by bindView(R.id.root)

    val backButton: View by bindView(R.id.end_button)

    override val bottomSheet: ViewGroup by bindView(R.id.bottom_sheet)

    private val bottomSheetHandle: View by bindView(R.id.handle)

    val bottomSheetContentList: RecyclerView by bindView(R.id.content_list)

    override val myLocationButton: View by bindView(R.id.current_location)

    /**
     * Holds a dimension resource id, not a pixel size.
     */
    override val bottomSheetPeekHeight2: Int = R.dimen.directions_bottom_sheet_peek_height

    private val rootView: ViewGroup by bindView(R.id.root)

    private val title: TextView by bindView(R.id.current_direction)

    override val paddedView: View get() = title

    private val nextDirectionButton: View by bindView(R.id.next_direction_button)

    private val previousDirectionButton: View by bindView(R.id.previous_direction_button)

    override val stopDetailsBottomSheetContent: BottomSheetStopDetailLayout by bindView(R.id.stop_details_bottom_sheet_content)

    /**
     * The four adapter callbacks only forward their ids to the view model and change no view
     * themselves.
     */
    override fun onTripExpanded(tripId: String) {
        viewModel.addTrip(tripId)
    }

    override fun onDeparturesRequested(stopId: String) {
        viewModel.loadDepartures(stopId)
    }

    override fun onTripCollapsed(tripId: String) {
        viewModel.removeTrip(tripId)
    }

    override fun onConnectionSelected(stopId: String, journeyRef: String) {
        viewModel.showStopDetails(stopId, journeyRef)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // If the arguments or the parameter are missing, applyParameter is skipped and the view
        // model keeps whatever state it already holds.
        arguments?.getParcelable<JourneyPreviewParameter>(EXTRA_JOURNEY_PREVIEW_PARAMETER)?.let {
            viewModel.applyParameter(it)
        }

        // The callback is tied to this fragment's lifecycle and enabled from the start, so while
        // the fragment is active a back press ends directions instead of running the default back
        // handling.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.endDirections()
            }
        })

        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are not registered twice when the view is recreated.
        viewModel.viewState.observe(viewLifecycleOwner, ViewStateObserver())
        viewModel.routePolylines.observe(viewLifecycleOwner, Observer { polylines ->
            showPolylines(polylines)
            // The camera jumps to the start of the first polyline; an empty list leaves it.
            polylines.firstOrNull()?.let { moveCamera(it.from) }
        })
        // A null focus is ignored; otherwise the camera animates to that point at zoom 18, unlike
        // the instant jump used for new polylines.
        viewModel.mapFocus.observe(viewLifecycleOwner, Observer {
            it?.let { latLng -> animateCamera(LatLng(latLng.latitude, latLng.longitude)) }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        journeyRouteAdapter = RouteAdapter(requireContext(), this)
        bottomSheetContentList.adapter = journeyRouteAdapter

        // Pushes the back button below the status bar (see InsetsTopMarginApplier).
        backButton.applyInsetsListener(InsetsTopMarginApplier)

        nextDirectionButton.setOnClickListener { viewModel.goToNext() }
        previousDirectionButton.setOnClickListener { viewModel.goToPrevious() }
        // Recomputes the bottom sheet anchor only when the title's bottom edge moves, for example
        // after a longer label wraps onto another line.
        title.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom != oldBottom) {
                // Example: a 120 px title on a density-2 screen gives 120 + 46 × 2 = 212 px.
                bottomSheetBehavior.anchorOffset = title.height + requireContext().resources.dpToPx(46f).toInt()
            }
        }
        backButton.setOnClickListener { viewModel.endDirections() }
    }

    /**
     * Both camera helpers build a zoom-18 position and do nothing while getMap returns null.
     */
    private fun animateCamera(latLng: LatLng) {
        val position = CameraPosition.builder().apply {
            target(latLng)
            zoom(18f)
        }.build()
        getMap()?.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(position))
    }

    private fun moveCamera(latLng: LatLng) {
        val position = CameraPosition.builder().apply {
            zoom(18f)
            target(LatLng(latLng.latitude, latLng.longitude))
        }.build()
        getMap()?.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(position))
    }

    private fun BaseDirectionsViewModel.ViewState.updateViewState() {
        // The list is excluded so its item changes are not animated by the auto transition that
        // fades the buttons and title.
        TransitionManager.beginDelayedTransition(rootView, AutoTransition().apply {
            excludeTarget(bottomSheetContentList, true)
        })

        nextDirectionButton.visibility = hasNextDirection.toVisibility()
        previousDirectionButton.visibility = hasPreviousDirection.toVisibility()
        val direction = direction
        title.text = direction.getLabel(requireContext())
        // A null icon leaves the title's current drawable as it is.
        direction.iconResId?.let { title.setCompoundDrawableLeft(it) }
    }

    private fun BaseDirectionsViewModel.ViewState.handleViewState() {
        errorMessage?.let {
            // The snackbar is shown on every emission that carries an error message, so a repeated
            // state shows it again.
            SnackbarFactory.make(rootView, it, 0).show()
        }
        updateViewState()

        // Journey items fill the list only on this path; while a stop is selected the list holds
        // that stop's departures instead.
        journeyRouteAdapter.storeItems(journeyItems)
    }

    private inner class ViewStateObserver : Observer<BaseDirectionsViewModel.ViewState> {
        override fun onChanged(viewState: BaseDirectionsViewModel.ViewState) {
            val selectedStop = viewState.selectedStop
            if (selectedStop != null) {
                // With an empty stop code the title and navigation buttons stay visible and the
                // stop panel is not shown, yet the departures and favourite listener below still
                // apply.
                if (selectedStop.code.isNotEmpty()) {
                    title.hideView()
                    nextDirectionButton.hideView()
                    previousDirectionButton.hideView()

                    stopDetailsBottomSheetContent.show()
                    stopDetailsBottomSheetContent.getDirectionsButton.hideView()
                    bindStop(selectedStop)
                }
                journeyRouteAdapter.storeItems(selectedStop.departuresItems)
                // The listener is replaced on each emission, so it always toggles the stop from
                // the latest state.
                stopDetailsBottomSheetContent.favoriteButton.setOnClickListener { viewModel.toggleFavourite(selectedStop.code) }
            } else {
                title.showView()
                nextDirectionButton.showView()
                previousDirectionButton.showView()
                stopDetailsBottomSheetContent.hide()
                viewState.handleViewState()
            }

            // An empty polyline list leaves the markers already on the map untouched.
            if (viewState.polylines.isNotEmpty()) {
                drawMarkers(viewState.polylines, viewState.mapSize)
            }
        }
    }

    companion object {

        private const val EXTRA_JOURNEY_PREVIEW_PARAMETER = "extra_journey_preview_parameter"

        /**
         * Arguments survive fragment recreation, so onActivityCreated finds the same parameter
         * again after a configuration change.
         */
        fun newInstance(parameter: JourneyPreviewParameter) = JourneyDirectionsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_JOURNEY_PREVIEW_PARAMETER, parameter)
            }
        }
    }

    /**
     * Adds the system window's top inset to the margin the view started with, so repeated inset
     * dispatches replace the margin instead of stacking it.
     */
    private object InsetsTopMarginApplier : (View, WindowInsets, InsetMargin) -> Unit {
        override fun invoke(insetView: View, windowInsets: WindowInsets, initialMargin: InsetMargin) {
            insetView.applyTopMargin(windowInsets, initialMargin)
        }

        fun View.applyTopMargin(windowInsets: WindowInsets, initialMargin: InsetMargin) =
            (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // Example: an initial top margin of 16 px and a 63 px status bar give 79 px; views
                // without margin layout params are left alone.
                topMargin = initialMargin.top + windowInsets.systemWindowInsetTop
            }
    }
}
