/*
 * Runs the journey-planner screen, with origin, destination and departure/arrival time fields
 * above a list of route results. Each user action goes to SelectRouteViewModel: the location
 * pickers (SearchActivity, request codes 1 and 2), the time dialog (code 3), the swap button and
 * the favourite menu item. Picker results come back through onActivityResult. Each departureInfo
 * emission redraws the header and starts a new route search, and routeItems fills
 * DepartureListAdapter. The adapter is created in onViewCreated, before onActivityCreated starts
 * the observers that use it, so that order must hold.
 */
package com.fentarix.buses.journeyplanner.selectroute

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.build.di.toUtcLocalDateTime
import com.fentarix.buses.common.base.SnackbarFactory
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.isSameDay
import com.fentarix.buses.common.extension.setupMenu
import com.fentarix.buses.common.extension.toDisplayDate
import com.fentarix.buses.journeyplanner.selectroute.search.SearchActivity
import com.fentarix.buses.journeyplanner.selectroute.selectdatetime.SelectDateAndTimeDialog
import com.fentarix.buses.travel.preview.JourneyPreviewActivity
import com.fentarix.buses.travel.preview.JourneyPreviewParameter
import com.google.android.material.snackbar.Snackbar
import com.oxford.bus.R
import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter

/**
 * DepartureListAdapter is given this fragment as its listener in onViewCreated, so a tap on a
 * result row arrives at onDepartureSelected.
 */
class SelectRouteFragment : ViewModelFragment<SelectRouteViewModel>(), DepartureListAdapter.SelectRouteListener {

    override val viewModelClass: Class<SelectRouteViewModel>
        get() = SelectRouteViewModel::class.java

    override val layoutId: Int
        get() = R.layout.fragment_select_route

    private val departureTimeText: TextView by bindView(R.id.depart_value)

    private val resultsList: RecyclerView by bindView(R.id.results_list)

    private val fromLocationText: TextView by bindView(R.id.from_location)

    private val toLocationText: TextView by bindView(R.id.to_location)

    private val departureLabel: TextView by bindView(R.id.depart_label)

    private val swapStationsButton: View by bindView(R.id.swap_stations_button)

    private val toolbar: Toolbar by bindView(R.id.toolbar)

    /**
     * Gives text such as "5 Mar 14:30". It is used only when the chosen time is not on the same
     * day as now.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("d MMM HH:mm")

    /**
     * Assigned in onViewCreated. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var departuresAdapter: DepartureListAdapter

    /**
     * Tracks where the swap icon currently points, so each click can rotate it to the other angle.
     */
    private var rotation = RotationDirection.CLOCKWISE

    /**
     * Store the angle the swap icon has been rotated.
     * Immediately go to the opposite angle when the view is clicked.
     */
    enum class RotationDirection {
        /**
         * Icon is at 0°; the next click turns it to 180°.
         */
        CLOCKWISE,
        /**
         * Icon is at 180°; the next click turns it back to 0°.
         */
        COUNTERCLOCKWISE
    }

    /**
     * Runs the search again with whatever departure info the ViewModel holds now.
     */
    override fun onRetry() = viewModel.searchForRoutes()

    /**
     * The list position is passed to the preview as is. Names and time come from the latest
     * departureInfo, and each is null if no info has been emitted yet.
     */
    override fun onDepartureSelected(position: Int) {
        AnalyticsLogger.logEvent(AnalyticsEvent.JOURNEY_PLANNER_SHOW_PLAN)

        startActivity(Intent(requireContext(), JourneyPreviewActivity::class.java).apply {
            putExtra(
                "extra_journey_preview_parameter",
                JourneyPreviewParameter(
                    position,
                    viewModel.departureInfo.value?.departureLocation?.name,
                    viewModel.departureInfo.value?.arrivalLocation?.name,
                    viewModel.departureInfo.value?.instant?.toUtcLocalDateTime()
                )
            )
        })
    }

    /**
     * Sets up all click handlers first, then applies the launch parameter, then starts observing,
     * so the first emission already reflects the parameter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        toolbar.apply {
            setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }

            // Clicking on the favourite action saves the journey and shows a snackbar
            setupMenu(R.menu.menu_select_route) { menuItem ->
                when (menuItem.itemId) {
                    // The favourite is saved and the snackbar is shown at once; neither waits for
                    // a result from the save.
                    R.id.favorite -> {
                        viewModel.saveAsFavoriteJourney()
                        SnackbarFactory.make(
                            requireView(),
                            getString(R.string.route_options_add_favourite_text),
                            Snackbar.LENGTH_SHORT
                        ).show()

                        // True marks the click as handled; other items return false and are left
                        // to default handling.
                        true
                    }
                    else -> false
                }
            }
        }

        fromLocationText.setOnClickListener {
            AnalyticsLogger.logOriginSelectShown()
            // Request code 1 is the origin branch in onActivityResult.
            startActivityForResult(
                SearchActivity.createIntent(requireContext(), viewModel.getStartSearchParameter()),
                1
            )
        }
        toLocationText.setOnClickListener {
            AnalyticsLogger.logDestinationSelectShown()
            // Request code 2 is the destination branch in onActivityResult.
            startActivityForResult(
                SearchActivity.createIntent(requireContext(), viewModel.getEndSearchParameter()),
                2
            )
        }

        swapStationsButton.setOnClickListener {
            viewModel.switchLocations()

            // animate().rotation sets an absolute target, so alternating between 180 and 0 flips
            // the icon back and forth rather than adding up turns.
            when (rotation) {
                RotationDirection.CLOCKWISE -> {
                    rotation = RotationDirection.COUNTERCLOCKWISE
                    swapStationsButton.animate().rotation(180f)
                }
                RotationDirection.COUNTERCLOCKWISE -> {
                    rotation = RotationDirection.CLOCKWISE
                    swapStationsButton.animate().rotation(0f)
                }
            }
        }

        // The dialog opens on the current instant and mode. If departureInfo is still null, it
        // falls back to now and DEPART.
        departureTimeText.setOnClickListener {
            AnalyticsLogger.logEvent(AnalyticsEvent.JOURNEY_PLANNER_SHOW_TIME_TRAVEL)

            // Show date and time picker
            with(
                SelectDateAndTimeDialog.newInstance(
                    SelectDateAndTimeDialog.SelectedDateTime(
                        viewModel.departureInfo.value?.instant ?: Instant.now(),
                        viewModel.departureInfo.value?.departOrArrive ?: DepartOrArrive.DEPART
                    )
                )
            ) {
                // The target fragment and code 3 let the dialog send its choice back through this
                // fragment's onActivityResult.
                setTargetFragment(this@SelectRouteFragment, RESULT_TIME_PICKER_ACTIVITY)
                show(this@SelectRouteFragment.requireFragmentManager(), "fragment_time_picker")
            }
        }

        // If the arguments or the parameter are missing, this step is skipped and the ViewModel
        // keeps its own starting state.
        arguments?.getParcelable<SelectRouteParameter>(ARGUMENT_PARAMETER)?.let {
            viewModel.setRouteFromParameter(it)
        }

        observeViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {

            // Start location has been selected. Pass details on to ViewModel for processing.
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A result without the extra is ignored, with no ViewModel update and no log.
                    data?.getParcelableExtra<NewLocationParameter>("extra_new_location")?.let {
                        // The second flag is true when the chosen location has no placeId.
                        AnalyticsLogger.logOriginLocationSelected(it.isUsersCurrentLocation, it.placeId == null)
                        viewModel.updateDepartureLocation(it)
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    AnalyticsLogger.logEvent(AnalyticsEvent.JOURNEY_PLANNER_CANCEL_SELECT_LOCATION)
                }
            }

            // End location has been selected. Pass details on to ViewModel for processing.
            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.getParcelableExtra<NewLocationParameter>("extra_new_location")?.let {
                        AnalyticsLogger.logDestinationLocationSelected(it.isUsersCurrentLocation, it.placeId == null)
                        viewModel.updateArrivalLocation(it)
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    AnalyticsLogger.logEvent(AnalyticsEvent.JOURNEY_PLANNER_CANCEL_SELECT_LOCATION)
                }
            }

            // Departure date and time has been selected.
            RESULT_TIME_PICKER_ACTIVITY -> {
                if (resultCode == Activity.RESULT_OK) {
                    // As with the location branches, a missing extra leaves the time unchanged.
                    data?.getParcelableExtra<SelectDateAndTimeDialog.SelectedDateTime>(
                        "extra_selected_date_time"
                    )?.let {
                        viewModel.setDepartOrArriveTime(it.dateTime, it.departOrArrive)
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    AnalyticsLogger.logEvent(AnalyticsEvent.JOURNEY_PLANNER_CANCEL_TIME_TRAVEL)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment creation, before any view exists.
        AnalyticsLogger.logEvent(AnalyticsEvent.SHOW_DIRECTIONS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built here because the observers set up later in onActivityCreated call storeItems on
        // it.
        departuresAdapter = DepartureListAdapter(this, view.context)
        resultsList.adapter = departuresAdapter
    }

    private fun observeViewModel() {
        // Every emission ends in searchForRoutes, so each change to the locations or the time that
        // reaches departureInfo starts a new search.
        viewModel.departureInfo.observe(this, Observer {
            fromLocationText.text = it.departureLocation.name
            toLocationText.text = it.arrivalLocation.name
            applyTextColor(fromLocationText, it.departureLocation.isUsersCurrentLocation)
            applyTextColor(toLocationText, it.arrivalLocation.isUsersCurrentLocation)

            // Choose the right label, depending on when the passenger wishes to depart/arrive.
            departureLabel.text = when (it.departOrArrive) {
                DepartOrArrive.DEPART -> getString(R.string.select_route_label_depart)
                DepartOrArrive.ARRIVE -> getString(R.string.select_route_label_arrive)
            }

            // If we will depart that day, then show "Now" instead of actual time.
            departureTimeText.text = if (isDeparted(it)) {
                getString(R.string.select_route_label_now)
            } else {
                it.instant.toDisplayDate().format(dateFormatter)
            }

            // Re-search whenever the departure info changes
            viewModel.searchForRoutes()
        })

        viewModel.routeItems.observe(this, Observer {
            // Each new result list goes straight to the adapter.
            departuresAdapter.storeItems(it)
        })
    }

    /**
     * Both instants go through toUtcLocalDateTime, so the same-day test uses one conversion on
     * each side.
     */
    private fun isDeparted(departureInfo: SelectRouteViewModel.DepartureInfo): Boolean {
        val instant = departureInfo.instant.toUtcLocalDateTime()
        val today = Instant.now().toUtcLocalDateTime()
        return instant.isSameDay(today)
    }

    private fun applyTextColor(view: TextView, isCurrentLocation: Boolean) {
        // The user's current location is shown in colorPrimaryDark; any other place uses the
        // normal text colour.
        val resId =
            if (isCurrentLocation) R.color.colorPrimaryDark else R.color.textColorPrimary
        view.setTextColor(view.context.getColor(resId))
    }

    companion object {
        /**
         * Bundle key that newInstance writes and onActivityCreated reads.
         */
        private const val ARGUMENT_PARAMETER = "select_route_parameter"
        /**
         * Request code 3 for the time dialog, kept apart from codes 1 and 2 used for the location
         * pickers.
         */
        private const val RESULT_TIME_PICKER_ACTIVITY = 3

        /**
         * Creates a new [SelectRouteFragment] with the bundled [SelectRouteParameter]
         */
        fun newInstance(parameter: SelectRouteParameter?): SelectRouteFragment {
            // A null parameter is stored as null, and onActivityCreated then skips
            // setRouteFromParameter.
            val args = Bundle().apply {
                putParcelable(ARGUMENT_PARAMETER, parameter)
            }
            return SelectRouteFragment().apply {
                arguments = args
            }
        }
    }
}
