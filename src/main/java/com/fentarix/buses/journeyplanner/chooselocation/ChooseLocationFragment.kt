/*
 * Lets the user pick a point on a Google map, shows the address that the view model resolves for
 * it, and returns that address to the calling activity. onViewCreated finds the child
 * SupportMapFragment and requests the map. onMapReady configures the map and installs a tap
 * listener that sends each tapped LatLng to the view model. The observer in onActivityCreated
 * turns each emitted view state into the bottom sheet's text, buttons and favourite checkbox, and
 * then recomputes map padding. The current-location button goes through the permission callback
 * and a location-services check before calling triggerRefresh. The choose button puts the address
 * in the result intent and finishes the activity.
 */
package com.fentarix.buses.journeyplanner.chooselocation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import app.di.util.Resource
import com.fentarix.buses.common.base.SnackbarFactory
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.extension.MainThread
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.dpToPx
import com.fentarix.buses.common.extension.hide
import com.fentarix.buses.common.extension.isLocationEnabled
import com.fentarix.buses.common.extension.setDarkTransparentNavigation
import com.fentarix.buses.common.extension.setInsetsListener
import com.fentarix.buses.common.extension.show
import com.fentarix.buses.common.extension.toGoogleLatLng
import com.fentarix.buses.common.util.PermissionHelper
import com.fentarix.buses.common.util.toDomainLatLng
import com.fentarix.buses.common.util.vectorToBitmapDescriptor
import com.fentarix.domain.common.LatLng
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.oxford.bus.R
import kotlin.math.min

/**
 * Implements OnMapReadyCallback so that getMapAsync in onViewCreated delivers the map to
 * onMapReady.
 */
class ChooseLocationFragment : ViewModelFragment<ChooseLocationViewModel>(), OnMapReadyCallback {

    override val viewModelClass: Class<ChooseLocationViewModel> = ChooseLocationViewModel::class.java

    private val root: ViewGroup by bindView(R.id.root)
    private val backButton: View by bindView(R.id.back_button)
    private val bottomSheet: ViewGroup by bindView(R.id.bottom_sheet)
    private val locationTitle: TextView by bindView(R.id.location_title)
    private val locationAddress: TextView by bindView(R.id.location_address)
    private val addressLoading: View by bindView(R.id.address_loading)
    private val chooseLocationButton: TextView by bindView(R.id.choose_location_button)
    private val currentLocationButton: View by bindView(R.id.current_location)
    private val favoriteCheckbox: CheckBox by bindView(R.id.favorite)
    /**
     * Read lazily from the hosting activity's intent on first use, which happens in onMapReady. It
     * is null when the extra is absent, and then no caller-supplied marker is drawn.
     */
    private val chooseLocationMapMarker: ChooseLocationMapMarker? by lazy {
        activity?.intent!!.getParcelableExtra<ChooseLocationMapMarker>(
            "ChooseLocationMapMarker.key"
        )
    }
    /**
     * Kept as one instance so the view-state observer can detach it and reattach the same listener
     * around programmatic isChecked changes.
     */
    private val favoriteCheckedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.setAddressFavorite(isChecked)
    }

    override val layoutId = R.layout.fragment_choose_location

    /**
     * Stays null until onMapReady runs, which is why every use before then goes through a safe
     * call.
     */
    private var googleMap: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null

    /**
     * Without the permission, asks for it, and the answer arrives in onRequestPermissionsResult
     * under REQUEST_TRACK_LOCATION. With the permission, goes straight to the location-services
     * check.
     */
    private fun requestLocationPermission() {
        val activity = requireActivity()
        if (!PermissionHelper.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_TRACK_LOCATION)
        } else {
            checkLocationServices()
        }
    }

    /**
     * If device location is off, shows an informational dialog whose OK button does nothing, and
     * no refresh happens. Otherwise it refreshes and, if the view model holds a resolvable
     * exception, starts the system resolution flow tagged REQUEST_ENABLE_LOCATION_SERVICES.
     */
    private fun checkLocationServices() {
        val activity = requireActivity()
        if (!activity.isLocationEnabled()) {
            AlertDialog.Builder(requireContext()).also {
                it.setTitle(getString(R.string.location_services_dialog_title))
                it.setMessage(getString(R.string.location_services_dialog_message))
                it.setPositiveButton(getString(R.string.common_label_ok)) { _, _ -> }
            }.show()
        } else {
            timber.log.Timber.d("checkResolvableLocation: reloading location")
            viewModel.triggerRefresh()
            try {
                // The safe call skips resolution entirely when the view model has no pending
                // exception.
                viewModel.resolvableException?.startResolutionForResult(requireActivity(), REQUEST_ENABLE_LOCATION_SERVICES)
            } catch (e: IntentSender.SendIntentException) {
                // The resolution could not be started; nothing more to do.
            }
        }
    }

    /**
     * Bottom padding is the part of root covered by the sheet, capped at half the root height, and
     * the other three sides get 8dp. Example: root 2000px with sheet top at 1400 gives min(600,
     * 1000) = 600. With sheet top at 600 it gives min(1400, 1000) = 1000.
     */
    private fun updateMapPadding() {
        // Root and sheet sizes are only used while the fragment is visible, so nothing is measured
        // otherwise.
        if (!isVisible) return

        // With the sheet not visible, sheetTop is set to root.height, so the covered height is 0
        // and the bottom padding becomes 0.
        if (bottomSheet.visibility != View.VISIBLE) {
            val screenBottom = root.height
            val sheetTop = screenBottom

            val halfScreenHeight = (root.height * 0.5f).toInt()
            val maxCoverableHeight = root.height - sheetTop

            val newPadding = min(maxCoverableHeight, halfScreenHeight)

            val offset = requireContext().resources.dpToPx(8f).toInt()
            googleMap?.setPadding(offset, offset, offset, newPadding)
        } else {
            val sheetTop = bottomSheet.top

            val halfScreenHeight = (root.height * 0.5f).toInt()
            val maxCoverableHeight = root.height - sheetTop

            val newPadding = min(maxCoverableHeight, halfScreenHeight)

            val offset = requireContext().resources.dpToPx(8f).toInt()
            googleMap?.setPadding(offset, offset, offset, newPadding)
        }
    }

    /**
     * Each emitted view state rebuilds the whole bottom sheet, so the branches below set every
     * view they use rather than relying on earlier state.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.viewStateLiveData.observe(this) { viewState ->
            androidx.transition.TransitionManager.beginDelayedTransition(root)
            // Both views are hidden first and re-shown only by the branch that needs them.
            addressLoading.hide()
            favoriteCheckbox.hide()
            // No location chosen yet: shows the prompt text and removes the choose button.
            if (viewState.chosenLocation == null) {
                locationTitle.setText(R.string.choose_location_choose_a_location_title)
                locationAddress.setText(R.string.choose_location_choose_a_location_description)
                locationAddress.show()
                chooseLocationButton.visibility = View.GONE
            } else {
                val address = viewState.addressResult?.dataOrNull
                // The button starts visible but disabled and styled as secondary. Only an address
                // with a non-empty name enables it and switches it to the primary style.
                chooseLocationButton.visibility = View.VISIBLE
                chooseLocationButton.isClickable = false
                chooseLocationButton.isEnabled = false
                chooseLocationButton.setBackgroundResource(R.drawable.button_background_secondary)
                chooseLocationButton.setTextColor(requireContext().getColor(R.color.textColorPrimary))
                when {
                    // Loading is tested before the address, so a loading result shows the loading
                    // title even if dataOrNull returned something.
                    viewState.addressResult is Resource.Loading -> {
                        locationTitle.setText(R.string.choose_location_loading)
                        locationAddress.hide()
                    }
                    address != null -> {
                        if (address.name.isNotEmpty()) {
                            chooseLocationButton.isClickable = true
                            chooseLocationButton.isEnabled = true
                            chooseLocationButton.setBackgroundResource(R.drawable.button_background_primary)
                            chooseLocationButton.setTextColor(requireContext().getColor(R.color.white))
                        }

                        locationTitle.text = address.name
                        if (address.description.isNotEmpty()) {
                            locationAddress.text = address.description
                            locationAddress.show()
                        } else {
                            locationAddress.hide()
                        }

                        favoriteCheckbox.show()
                        // The listener is removed before isChecked is set, so restoring the
                        // checkbox from state does not call setAddressFavorite. It is reattached
                        // right after.
                        favoriteCheckbox.setOnCheckedChangeListener(null)
                        favoriteCheckbox.isChecked = address.hasValue()
                        favoriteCheckbox.setOnCheckedChangeListener(favoriteCheckedListener)
                    }
                    else -> {
                        locationTitle.setText(R.string.choose_location_info_error)
                        locationAddress.hide()
                    }
                }
                // Deferred through MainThread.post rather than run inline, so the padding is read
                // after the sheet changes above have been laid out.
                MainThread.post {
                    updateMapPadding()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful return from the location-services resolution refreshes, and any other
        // request code or result is ignored.
        if (requestCode == REQUEST_ENABLE_LOCATION_SERVICES && resultCode == Activity.RESULT_OK) {
            viewModel.triggerRefresh()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_TRACK_LOCATION -> {
                // An empty grantResults means the request ended without an answer, so nothing is
                // done.
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        val activity = requireActivity()
                        // The permission is checked again before enabling the my-location layer,
                        // which requires it.
                        if (PermissionHelper.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            googleMap?.isMyLocationEnabled = true
                        }
                        checkLocationServices()
                    } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        // If the user selected "Don't ask again", show dialog with explanation.
                        // Dialog should explain that they should allow permission in app's settings.
                        val activity = requireActivity()
                        // This returns false once the user has chosen not to be asked again, and
                        // only in that case is the explanatory dialog shown.
                        val didNotSelectDontAskAgain = ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                        if (!didNotSelectDontAskAgain) {
                            AlertDialog.Builder(requireContext()).also {
                                it.setTitle(getString(R.string.location_permission_dialog_title))
                                it.setMessage(getString(R.string.location_permission_dialog_message_map))
                                it.setPositiveButton(getString(R.string.common_label_ok)) { _, _ -> }
                            }.show()
                        }
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Forwards the saved state to the map fragment, paired with the onViewStateRestored call
        // in onViewCreated.
        mapFragment?.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).apply {
            // Hands this fragment's saved bundle to the child map fragment.
            onViewStateRestored(savedInstanceState)
            // The map arrives later in onMapReady, and until then googleMap stays null.
            getMapAsync(this@ChooseLocationFragment)
            mapFragment = this
        }

        // Pushes the back button below the status bar by adding the top system inset to its
        // original top padding.
        backButton.setInsetsListener { insetView, insets, padding ->
            insetView.setPadding(insetView.paddingLeft, padding.top + insets.systemWindowInsetTop, insetView.paddingRight, insetView.paddingBottom)
        }
        backButton.setOnClickListener {
            activity?.finish()
        }
        // Starts the permission flow and, in the same click, animates to the view model's current
        // selectedLocation if there is one. Otherwise a snackbar reports that the location is
        // unavailable.
        currentLocationButton.setOnClickListener {
            requestLocationPermission()
            viewModel.selectedLocation?.let {
                val position = CameraUpdateFactory.newLatLng(it.toGoogleLatLng())
                googleMap?.animateCamera(position)
            } ?: run {
                SnackbarFactory.make(
                    requireView(),
                    getString(R.string.common_label_location_not_available),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
        // Uses the caller's label when the intent carries one, otherwise the default destination
        // string.
        val chooseLocationLabel =
            activity?.intent?.getStringExtra("ChooseLocationLabel.key") ?: getString(R.string.choose_location_choose_destination)
        chooseLocationButton.text = chooseLocationLabel
        // A result is set only when an address is selected, but the activity finishes either way.
        // Without an address the caller therefore gets the activity's default result.
        chooseLocationButton.setOnClickListener {
            viewModel.selectedAddress?.let { address ->
                val intent = Intent().apply {
                    putExtra("ParcelableAddress.key", address.toParcelableAddress())
                }
                activity?.setResult(Activity.RESULT_OK, intent)
            }
            activity?.finish()
        }
        favoriteCheckbox.setOnCheckedChangeListener(favoriteCheckedListener)

        activity?.setDarkTransparentNavigation()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        val mapMarker = vectorToBitmapDescriptor(requireContext(), R.drawable.ic_place)
        val mapPositionMarker = vectorToBitmapDescriptor(requireContext(), R.drawable.ic_place_black)

        // Builds the caller-supplied marker from the intent, or returns null without one. It is
        // called at start-up and again after every clear(), because clear() also removes this
        // marker.
        fun makeChosenLocationMapMarker(): Marker? = chooseLocationMapMarker?.let { (latLng, title, snippet) ->
            googleMap?.addMarker(
                MarkerOptions()
                    .position(latLng.toDomainLatLng().toGoogleLatLng())
                    .icon(mapPositionMarker)
                    .title(title)
                    .snippet(snippet)
                    .anchor(0.5f, 1f)
            )
        }

        googleMap?.setInfoWindowAdapter(InfoWindowAdapter(requireContext()))
        // Its info window is opened only here. The copy re-added after a tap keeps its window
        // closed.
        makeChosenLocationMapMarker()?.showInfoWindow()
        if (googleMap != null) {
            // Turns off built-in controls and tilt or rotate gestures, so taps only pick points.
            googleMap.uiSettings.isCompassEnabled = false
            googleMap.uiSettings.isMapToolbarEnabled = false
            googleMap.uiSettings.isMyLocationButtonEnabled = false
            googleMap.uiSettings.isZoomControlsEnabled = false
            googleMap.uiSettings.isIndoorLevelPickerEnabled = false
            googleMap.uiSettings.isTiltGesturesEnabled = false
            googleMap.uiSettings.isRotateGesturesEnabled = false
            // On each tap, the previous pin and the supplied marker are removed, both are redrawn,
            // and the camera recentres. The view model then receives the point, which triggers a
            // new view state.
            googleMap.setOnMapClickListener { googleLatLng ->
                googleMap.clear()
                googleMap.addMarker(
                    MarkerOptions()
                        .position(googleLatLng)
                        .icon(mapMarker)
                        .anchor(0.5f, 1f)
                )
                makeChosenLocationMapMarker()
                googleMap.animateCamera(
                    CameraUpdateFactory.newLatLng(googleLatLng)
                )
                viewModel.publishSelectedLocation(
                    LatLng(
                        googleLatLng.latitude,
                        googleLatLng.longitude
                    )
                )
            }
            // The my-location layer is enabled here only when permission is already granted.
            // Otherwise onRequestPermissionsResult enables it later.
            if (PermissionHelper.hasPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                googleMap.isMyLocationEnabled = true
            }
            // The initial camera centres on the view model's default location at zoom 13.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(viewModel.defaultLocation.toGoogleLatLng(), 13f))
        }
        // The map is stored only after it is configured. updateMapPadding then applies padding now
        // that a map exists.
        this.googleMap = googleMap
        updateMapPadding()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * These request codes tell apart the callbacks in onActivityResult and
         * onRequestPermissionsResult.
         */
        private const val REQUEST_ENABLE_LOCATION_SERVICES = 1
        private const val REQUEST_TRACK_LOCATION = 2
    }
}
