/*
 * Base screen that combines a map with a bottom sheet and a list of active tickets; subclasses
 * supply the list and the stop detail sheet views. The view model drives it through observed
 * streams: ticket items go to the adapter, ticket messages open activation or a blocked dialog,
 * and stop detail events open another activity. Once the map is ready, the view model is asked to
 * load the journey. showPolylines draws route segments and fits the camera to them, and each
 * camera stop reports the zoom level back.
 */
package com.fentarix.buses.travel

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.base.BaseMapBottomSheetFragment
import com.fentarix.buses.common.extension.dpToPx
import com.fentarix.buses.common.extension.showDialog
import com.fentarix.buses.common.util.hasPermission
import com.fentarix.buses.journeyplanner.MapViewModel
import com.fentarix.buses.journeyplanner.bottomsheet.BottomSheetStopDetailLayout
import com.fentarix.buses.journeyplanner.chooselocation.InfoWindowAdapter
import com.fentarix.buses.journeyplanner.stopdetails.StopDetailsActivity
import com.fentarix.buses.journeyplanner.stopdetails.StopDetailsParameter
import com.fentarix.buses.tickets.activation.TicketActivationActivity
import com.fentarix.buses.travel.route.RouteSegment
import com.fentarix.buses.travel.route.createAndAddMarkers
import com.fentarix.buses.travel.route.createPolylineOptions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import app.ticket.ui.TicketAction
import com.oxford.bus.R

abstract class DirectionsFragment<TDirectionsViewModel : BaseDirectionsViewModel>
	: BaseMapBottomSheetFragment<TDirectionsViewModel>(),
		ActiveTicketAdapter.OnTicketClickListener {

	/**
	 * Assigned in onActivityCreated before any observer is registered, so the directionItems
	 * observer never reads it uninitialised.
	 */
	private lateinit var availableTicketsAdapter: ActiveTicketAdapter

	/**
	 * Every back press is consumed. The activity finishes only when the view model does not consume
	 * it itself.
	 */
	private val backPressedCallback2 = object : OnBackPressedCallback(true) {
		override fun handleOnBackPressed() {
			if (!viewModel.consumesBackPress) {
				activity?.finish()
			}
		}
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		availableTicketsAdapter = ActiveTicketAdapter(requireContext(), this)
		availableTicketsList.adapter = availableTicketsAdapter

		// The observers use the fragment's view lifecycle as their lifecycle owner.
		viewModel.stopDetailsEvent.observe(viewLifecycleOwner, Observer { parameter: StopDetailsParameter ->
			requireActivity().startActivity(
					StopDetailsActivity.createIntent(
							requireContext(),
							parameter
					)
			)
		})

		// Each emitted list replaces the adapter's items.
		viewModel.directionItems.observe(viewLifecycleOwner, Observer { activeTickets ->
			availableTicketsAdapter.setItems(activeTickets)
		})

		// Messages other than ShowTicket and NoAction are ignored.
		viewModel.messageEvent.observe(viewLifecycleOwner, Observer { message ->
			if (message is TicketAction.ShowTicket) {
				startActivity(
						TicketActivationActivity.LAUNCHER.createIntent(
								requireContext(),
								message.walletItemId
						)
				)
			} else if (message is TicketAction.NoAction) {
				showDialog(
						requireContext(),
						getString(R.string.ticket_activation_text_error_user_blocked_viewing),
						getString(R.string.navigation_blocked_dialog_title)
				)
			}
		})
	}

	abstract val availableTicketsList: RecyclerView

	override fun onAttach(context: Context) {
		super.onAttach(context)

		// Registered with the fragment as lifecycle owner, so the callback only intercepts back
		// presses while the fragment is started, and it is removed when the fragment is destroyed.
		activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback2)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		stopDetailsBottomSheetContent
				.favoriteButton.setOnClickListener {
					viewModel.reset()
				}
	}

	abstract val stopDetailsBottomSheetContent: BottomSheetStopDetailLayout

	/**
	 * Copies the selected stop's title, indicator, time to reach it from the user location,
	 * bearing and favourite state into the sheet.
	 */
	fun bindStop(stop: MapViewModel.SelectedStop) {
		stopDetailsBottomSheetContent
				.setTitleWithIndicator(stop.name, stop.indicator)

		stopDetailsBottomSheetContent
				.setTimeToStop(stop.userLocation, stop.location)

		stopDetailsBottomSheetContent
				.setBearing(stop.bearing)

		stopDetailsBottomSheetContent
				.setFavorite(stop.isFavorite)
	}

	/**
	 * Lint's permission check is suppressed because the location layer is enabled only after the
	 * explicit permission check below.
	 */
	@SuppressLint("MissingPermission")
	fun showPolylines(polylines: List<RouteSegment>) {
		// drawMarkers clears the map first, so with an empty list the previous route stays on the
		// map.
		if (polylines.isNotEmpty()) {
			drawMarkers(polylines, BaseDirectionsViewModel.ViewState.MapSize.REGULAR)
		}

		val boundsBuilder = LatLngBounds.builder()
		val builderList = polylines.map { polylineSegment ->
			boundsBuilder.include(polylineSegment.from)
			boundsBuilder.include(polylineSegment.to)
			boundsBuilder
		}

		val mapPadding = (requireContext().resources.dpToPx(40f)).toInt()
		// Guarded because building LatLngBounds with no included points throws. The camera then
		// fits every segment endpoint with 40 dp of padding.
		if (polylines.isNotEmpty()) {
			val bounds = (boundsBuilder.build())

			val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, mapPadding)
			getMap()?.moveCamera(cameraUpdate)
		}

		if (requireActivity().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
			getMap()?.isMyLocationEnabled = true
		}

		context?.let { context ->
			getMap()?.setInfoWindowAdapter(InfoWindowAdapter(context))
		}

	}

	override fun onMapReady(googleMap: GoogleMap) {
		super.onMapReady(googleMap)
		viewModel.loadJourney()

		// This calculates the offset of GMaps logo from the bottom of screen due to the Sheet height
		val logoOffset = getMapFragment()?.view?.let { mapContainer ->
			val mapContainerHeight = mapContainer.height
			// Example: a 1000 px map with the sheet top at 600 gives sheetYOffset 400 and an
			// offset of 300, which is half the sheet's top.
			val sheetYOffset = mapContainerHeight - bottomSheet.top
			(mapContainerHeight - sheetYOffset) / 2
		} ?: 0
	}

	fun drawMarkers(polylines: List<RouteSegment>, markerSize: BaseDirectionsViewModel.ViewState.MapSize) {
		getMap()?.let { googleMap ->

			googleMap.clear()

			polylines.mapIndexed { index: Int, polyline: RouteSegment ->
				googleMap.addPolyline(polyline.createPolylineOptions(requireContext()))
				polyline.createAndAddMarkers(index, polylines.size, markerSize, googleMap, requireContext())
			}
		}
	}

	override fun onCameraIdle() {
		getMap()?.let { googleMap ->
			val zoomLevel = googleMap.cameraPosition.zoom
			// No zoom is reported while the map is unavailable.
			viewModel.updateZoomLevel(zoomLevel)
		}
	}

	/**
	 * A ticket row click is routed to showTicket with its wallet item id.
	 */
	override fun onTicketClicked(walletItemId: Int) {
		viewModel.showTicket(walletItemId)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		releaseViews()
	}

	companion object
}
