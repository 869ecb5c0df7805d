/*
 * Displays a planned journey: the route list sits in a bottom sheet, and there are buttons for
 * step-by-step directions and buying tickets. The stop-detail panel replaces the journey controls
 * when a stop is picked. The journey parameter comes from the fragment arguments and goes to the
 * view model before the view model's view state and route polylines are observed. Each emitted
 * ViewState is rendered by StateObserver, which chooses between the journey layout and the stop
 * layout depending on whether selectedStop is set. A successful ticket purchase returns through
 * onActivityResult and triggers a wallet refresh.
 */
package com.fentarix.buses.travel.preview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import app.analytics.Analytics
import com.fentarix.buses.common.extension.InsetMargin
import com.fentarix.buses.common.extension.applyInsetsListener
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.hide
import com.fentarix.buses.common.extension.show
import com.fentarix.buses.common.util.JourneySummaryFormatter
import com.fentarix.buses.journeyplanner.bottomsheet.BottomSheetStopDetailLayout
import com.fentarix.buses.navigation.NavigationActivity
import com.fentarix.buses.tickets.purchase.categories.TicketCategoriesActivity
import com.fentarix.buses.travel.BaseDirectionsViewModel
import com.fentarix.buses.travel.DirectionsFragment
import com.fentarix.buses.travel.bottomsheet.RouteAdapter
import com.fentarix.domain.journey.model.TransportMode
import com.oxford.bus.R

class JourneyPreviewFragment : DirectionsFragment<JourneyPreviewViewModel>(), RouteAdapter.ItemClickListener {

    override val viewModelClass: Class<JourneyPreviewViewModel> get() {
        return JourneyPreviewViewModel::class.java
    }

    override val availableTicketsList: RecyclerView  by bindView(R.id.available_tickets_list)
    private val root: View by bindView(R.id.root)
    private val backButton: View by bindView(R.id.back_button)
    override val bottomSheet: ViewGroup by bindView(R.id.bottom_sheet)
    private val bottomSheetHandle: View by bindView(R.id.handle)
    private val bottomSheetContentList: RecyclerView by bindView(R.id.content_list)
    private val currentLocationButton: View by bindView(R.id.current_location)
    private val title: TextView by bindView(R.id.journey_title)
    private val directionsButton: View by bindView(R.id.directions_button)
    private val buyTicketButton: View by bindView(R.id.buy_ticket_button)
    private val departureSummary: TextView by bindView(R.id.departure_summary)
    override val stopDetailsBottomSheetContent: BottomSheetStopDetailLayout by bindView(R.id.stop_details_bottom_sheet_content)

    private lateinit var journeyRouteAdapter: RouteAdapter

    override val layoutId get() = R.layout.fragment_journey_preview

    /**
     * This is a dimension resource identifier, not a size in pixels.
     */
    override val bottomSheetPeekHeight2: Int
        get() = R.dimen.journey_preview_bottom_sheet_peek_height

    override val paddedView: View get() {
        return title
    }

    fun bottomSheetView(): ViewGroup {
        return bottomSheet
    }

    override val myLocationButton: View get() {
        return currentLocationButton
    }

    override val snackbarView: View get() {
        return root
    }

    fun availableTicketsListView(): RecyclerView = availableTicketsList

    /**
     * The return type is nullable even though the bound view itself is declared non-null.
     */
    fun stopDetailsBottomSheetContentView(): BottomSheetStopDetailLayout? {
        return stopDetailsBottomSheetContent
    }

    fun bottomSheetContentListView(): RecyclerView {
        return bottomSheetContentList
    }

    override fun onDeparturesRequested(stopId: String) {
        Analytics.logEvent(AnalyticsEvent.JOURNEY_PLANNER_DEPARTURE_BOARD_SHOW)
        viewModel.loadDepartures(stopId)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The parameter is applied before available tickets are loaded and before any observer is
        // registered. If the arguments hold no parameter (newInstance accepts null), both calls
        // are skipped.
        arguments?.getParcelable<JourneyPreviewParameter>(EXTRA_JOURNEY_PREVIEW_PARAMETER)?.let {
            viewModel.applyParameter(it)
            viewModel.loadAvailableTickets(it.journeyId)
        }

        viewModel.viewState.observe(viewLifecycleOwner, StateObserver())
        viewModel.routePolylines.observe(viewLifecycleOwner, Observer { showPolylines(it) })
    }

    /**
     * Only a RESULT_OK from the ticket flow started with BUY_TICKET_REQUEST_CODE refreshes the
     * wallet, and every other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == BUY_TICKET_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            viewModel.refreshWallet()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is lateinit and StateObserver writes to it, so it must exist before the
        // observers registered in onActivityCreated deliver any state.
        journeyRouteAdapter = RouteAdapter(requireContext(), this)
        // The stop panel's own directions button is hidden because this screen provides
        // directionsButton.
        stopDetailsBottomSheetContent.getDirectionsButton.hide()
        bottomSheetContentList.adapter = journeyRouteAdapter

        // This is only the initial back handler, because StateObserver replaces it on every state.
        backButton.setOnClickListener { activity?.onBackPressed() }
        backButton.applyInsetsListener(TopInsetApplier.instance)

        directionsButton.setOnClickListener {
            // Journey items are refreshed before NavigationActivity starts.
            viewModel.refreshJourneyItems()
            Analytics.logEvent(AnalyticsEvent.JOURNEY_PLANNER_START_STEP_BY_STEP)
            startActivity(NavigationActivity.createIntent(requireContext()))
        }

        buyTicketButton.setOnClickListener {
            Analytics.logEvent(AnalyticsEvent.JOURNEY_PLANNER_BUY_TICKET)
            // A request code is used so that onActivityResult can tell this purchase flow apart
            // and refresh the wallet.
            startActivityForResult(
                TicketCategoriesActivity.createIntent(requireContext(), viewModel.parameter.journeyId),
                BUY_TICKET_REQUEST_CODE
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The adapter reports a tapped connection, and the view model resolves its stop details.
     */
    override fun onConnectionSelected(stopCode: String, journeyRef: String) {
        viewModel.showStopDetails(stopCode, journeyRef)
    }

    override fun onTripExpanded(tripId: String) {
        // Expanded trip ids are tracked in the view model, and onTripCollapsed removes them again.
        Analytics.logBusLegExpanded(true)
        viewModel.addTrip(tripId)
    }

    override fun onTripCollapsed(tripId: String) {
        Analytics.logBusLegExpanded(false)
        viewModel.removeTrip(tripId)
    }

    inner class StateObserver : Observer<BaseDirectionsViewModel.ViewState> {

        override fun onChanged(state: BaseDirectionsViewModel.ViewState) {
            // If a stop is selected but its name is empty, the journey controls keep their current
            // visibility and only the departures list and the favourite handler are updated.
            if (state.selectedStop != null) {
                if (state.selectedStop.name.isNotEmpty()) {
                    title.hide()
                    directionsButton.hide()
                    buyTicketButton.hide()
                    departureSummary.hide()
                    stopDetailsBottomSheetContent.show()
                    bindStop(state.selectedStop)
                }
                journeyRouteAdapter.storeItems(state.selectedStop.departuresItems)
                stopDetailsBottomSheetContent.favoriteButton.setOnClickListener {
                    // The click handler captures this state's stop code, so it is rebound on each
                    // state.
                    viewModel.toggleFavourite((state.selectedStop.code))
                }
            } else {
                title.show()
                title.text = getString(R.string.journey_preview_to_location, state.destinationName)
                // The summary is recomputed only when some leg is a bus, using the first bus leg's
                // start time. For a walk, bus, walk journey, the middle leg's start is passed.
                // With no bus leg the previous text stays, yet departureSummary is still shown.
                if (state.legs.any { it.transportMode == TransportMode.BUS }) {
                    val busLeg = state.legs.first { it.transportMode == TransportMode.BUS }
                    departureSummary.text = JourneySummaryFormatter.summarize(
                        state.legs,
                        busLeg.startTime,
                        requireContext()
                    )
                }
                buyTicketButton.visibility = if (state.showBuyTickets) View.VISIBLE else View.GONE
                directionsButton.show()
                departureSummary.show()
                stopDetailsBottomSheetContent.hide()
                journeyRouteAdapter.storeItems(state.journeyItems)
            }

            // Markers are drawn only when the state has polylines, and an empty list leaves the
            // map as it was.
            if (state.polylines.isNotEmpty()) {
                drawMarkers(state.polylines, state.mapSize)
            }

            // The back listener is rebound per state so that it checks this state's selectedStop.
            // With a stop selected, back returns to the journey view instead of closing the
            // screen.
            backButton.setOnClickListener {
                if (state.selectedStop != null) {
                    // While a stop is selected, back calls viewModel.clearSelectedStop() instead of
                    // leaving the screen.
                    viewModel.clearSelectedStop()
                } else {
                    activity?.onBackPressed()
                }
            }
        }
    }

    companion object Factory {

        // Pushes the view below the status bar by adding the top system inset to its initial margin.
        private class TopInsetApplier private constructor() : (View, WindowInsets, InsetMargin) -> Unit {
            override fun invoke(view: View, windowInsets: WindowInsets, initialMargin: InsetMargin) {
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    // The initial margin is used rather than the current one, so repeated inset
                    // dispatches do not add up. For example, an initial top margin of 16 plus a 24
                    // inset gives 40 every time. Views whose layout params are not
                    // MarginLayoutParams are left unchanged.
                    it.topMargin = initialMargin.top + windowInsets.systemWindowInsetTop
                }
            }

            companion object {
                /**
                 * The constructor is private, so this shared instance is the only one.
                 */
                val instance = TopInsetApplier()
            }
        }

        private const val EXTRA_JOURNEY_PREVIEW_PARAMETER = "extra_journey_preview_parameter"
        private const val BUY_TICKET_REQUEST_CODE = 1

        /**
         * A null parameter is stored as-is, and onActivityCreated then skips applying it and
         * loading tickets.
         */
        fun newInstance(parameter: JourneyPreviewParameter?): JourneyPreviewFragment {
            return JourneyPreviewFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_JOURNEY_PREVIEW_PARAMETER, parameter)
                }
            }
        }
    }
}
