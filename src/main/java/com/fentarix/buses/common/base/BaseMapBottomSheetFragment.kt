/*
 * Base fragment for a Google map beneath an anchored bottom sheet; subclasses supply the views
 * through abstract properties and a view model extending BaseMapBottomSheetViewModel.
 * onViewCreated finds the map child fragment, requests the map and wires the sheet, whose slide
 * and state callbacks report to the view model. The view model's sheetState and bottomSheetOffset
 * flow back to set the sheet state, the status bar color and the location button fade. The
 * my-location button runs the path ensureLocationPermission, onRequestPermissionsResult,
 * checkLocationServices, which can end in a resolution screen answered in onActivityResult. Map
 * padding follows the visible sheet height whenever the sheet moves or the map becomes ready.
 */
package com.fentarix.buses.common.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import androidx.annotation.DimenRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.fentarix.buses.common.base.BaseMapBottomSheetViewModel.State
import com.fentarix.buses.journeyplanner.bottomsheet.AnchorSheetBehavior
import com.fentarix.buses.journeyplanner.chooselocation.InfoWindowAdapter
import com.fentarix.buses.common.util.GammaColorEvaluator
import com.fentarix.buses.common.util.hasPermission
import com.fentarix.buses.common.extension.doOnApplyWindowInsets
import com.fentarix.buses.common.extension.dpToPx
import com.fentarix.buses.common.extension.exhaustive
import com.fentarix.buses.common.extension.isLocationEnabled
import com.fentarix.buses.common.extension.setDarkTransparentNavigation
import com.fentarix.buses.common.extension.toGoogleLatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.oxford.bus.R
import kotlin.math.min

abstract class BaseMapBottomSheetFragment<TMapViewModel : BaseMapBottomSheetViewModel> : ViewModelFragment<TMapViewModel>(),
  OnMapReadyCallback, GoogleMap.OnCameraIdleListener {

  /**
   * Null until onMapReady has run.
   */
  fun getMap(): GoogleMap? = map

  abstract val paddedView: View

  abstract val bottomSheet: ViewGroup

  /**
   * A dimension resource id, not pixels; bottomSheetPeekHeight resolves it.
   */
  @get:DimenRes abstract val bottomSheetPeekHeight2: Int

  abstract val myLocationButton: View?

  abstract val snackbarView: View

  private var map: GoogleMap? = null

  fun getMapFragment(): SupportMapFragment? = mapFragment

  private var mapFragment: SupportMapFragment? = null

  /**
   * Lazy, so resources are read only on first use in onViewCreated, when the fragment is attached.
   */
  private val bottomSheetPeekHeight: Int by lazy { resources.getDimension(bottomSheetPeekHeight2).toInt() }

  /**
   * Set in onViewCreated, which runs before observeViewModel uses it from onActivityCreated.
   */
  lateinit var bottomSheetBehavior: AnchorSheetBehavior<View>

  /**
   * Both bar colors are read in onCreate and blended by updateBarsForInterpolation; they are 0
   * until then.
   */
  private var statusBarTransparentColor: Int = 0

  private var statusBarGrayColor: Int = 0

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    // Only the first result is read because only fine location is ever requested.
    if (requestCode == PERMISSION_REQUEST_CODE && grantResults.isNotEmpty()) {
      if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        val activity = requireActivity()
        // Rechecks the activity's permission before enabling the location layer; if the map is not
        // ready yet, onMapReady enables it later.
        if (activity.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
          map?.isMyLocationEnabled = true
        }
        checkLocationServices()
      } else if (grantResults[0] == PackageManager.PERMISSION_DENIED &&
        !ActivityCompat.shouldShowRequestPermissionRationale(
          requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
        // Reached when the denial leaves no rationale to show, which the platform also reports
        // when the user chose not to be asked again; the OK button does nothing beyond closing.
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.location_permission_dialog_title))
        builder.setMessage(getString(R.string.location_permission_dialog_message_map))
        builder.setPositiveButton(getString(R.string.common_label_ok), PermissionDialogListener)
        builder.show()
      }
    }
  }

  /**
   * Entry point of the location flow: without permission the answer arrives in
   * onRequestPermissionsResult, which continues to checkLocationServices on grant.
   */
  private fun ensureLocationPermission() {
    val activity = requireActivity()
    if (!activity.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
      requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSION_REQUEST_CODE)
    } else {
      checkLocationServices()
    }
  }

  private fun checkLocationServices() {
    val activity = requireActivity()
    if (activity.isLocationEnabled()) {
      timber.log.Timber.d("checkResolvableLocation: reloading location")
      viewModel.requestDismiss()
      // The view model's resolvable exception, if any, opens a resolution screen whose result
      // returns to onActivityResult under REQ_USER_RESOLUTION_PERMISSIONS_LOCATION; a failed send
      // is ignored.
      val resolvableException = viewModel.resolvableException
      try {
        resolvableException?.startResolutionForResult(requireActivity(), REQ_USER_RESOLUTION_PERMISSIONS_LOCATION)
      } catch (ignored: IntentSender.SendIntentException) {
      }
    } else {
      // Location services are off, so only an informational dialog is shown; no settings screen is
      // opened.
      val builder = AlertDialog.Builder(requireContext())
      builder.setTitle(getString(R.string.location_services_dialog_title))
      builder.setMessage(getString(R.string.location_services_dialog_message))
      builder.setPositiveButton(getString(R.string.common_label_ok), OkDialogListener)
      builder.show()
    }
  }

  private fun observeViewModel() {
    viewModel.sheetState.observe(viewLifecycleOwner, Observer<State> { state ->
      when (state) {
        // These states must stay the same as those read back in onStateChanged, or state will
        // bounce between view and model.
        State.Collapsed -> bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)

        State.Expanded -> bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)

        State.Hidden -> bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
      }.exhaustive
    })
    // The offset drives the status bar blend and the location button fade.
    viewModel.bottomSheetOffset.observe(viewLifecycleOwner, Observer<Float> { interpolation ->
      updateBarsForInterpolation(interpolation)
    })
  }

  @CallSuper
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Observers need viewLifecycleOwner and bottomSheetBehavior, both ready because onViewCreated
    // ran first.
    observeViewModel()
  }

  @CallSuper
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Only a successful resolution counts; a cancelled one leaves the view model untouched.
    if (requestCode == REQ_USER_RESOLUTION_PERMISSIONS_LOCATION && resultCode == Activity.RESULT_OK) {
      viewModel.requestDismiss()
    }
  }

  /**
   * Enabled from the start, so back is always consumed. The activity finishes only when the view
   * model does not consume the back press itself.
   */
  private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      // When the view model consumes the press nothing more happens, since this callback stays
      // enabled and the activity's default back handling does not run.
      if (!viewModel.consumesBackPress) {
        activity?.finish()
      }
    }
  }

  @CallSuper
  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Registered without a lifecycle owner, so it stays active until onDetach removes it.
    activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)
  }

  @CallSuper
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Loaded here so updateBarsForInterpolation has real colors before any offset is observed.
    statusBarTransparentColor = requireContext().getColor(R.color.statusBarTransparent)
    statusBarGrayColor = requireContext().getColor(R.color.statusBarGray)
  }

  @CallSuper
  override fun onDetach() {
    super.onDetach()
    backPressedCallback.remove()
  }

  @CallSuper
  override fun onResume() {
    super.onResume()
    activity?.setDarkTransparentNavigation()

    // Reapplies the last offset so the status bar matches the sheet again after
    // setDarkTransparentNavigation.
    viewModel.bottomSheetOffset.value?.let { updateBarsForInterpolation(it) }
  }

  @CallSuper
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Map fragment state goes into the same bundle that onViewCreated later passes to its
    // onViewStateRestored.
    mapFragment?.onSaveInstanceState(outState)
  }

  @CallSuper
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The layout must hold a SupportMapFragment with id map, otherwise this cast throws.
    val fragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
    fragment.apply {
      onViewStateRestored(savedInstanceState)
      getMapAsync(this@BaseMapBottomSheetFragment)
      mapFragment = this
    }

    bottomSheetBehavior = AnchorSheetBehavior.from(bottomSheet)
    bottomSheetBehavior.peekHeight = bottomSheetPeekHeight
    // The top system inset is handed to the sheet behavior, while paddedView adds it to its own
    // top padding instead.
    bottomSheet.doOnApplyWindowInsets { _, insets, _ ->
      bottomSheetBehavior.setTopInset(insets.systemWindowInsetTop)
    }
    paddedView.doOnApplyWindowInsets(InsetPaddingListener)

    myLocationButton?.setOnClickListener {
      // The permission request is asynchronous, so the camera move below uses whatever address the
      // view model holds at click time.
      ensureLocationPermission()
      val currentAddress = viewModel.currentAddress
      if (currentAddress != null) {
        val cameraUpdate = CameraUpdateFactory.newLatLng(currentAddress.location.toGoogleLatLng())
        applyCameraUpdate(cameraUpdate)
      } else {
        // The -1 is Snackbar's short duration.
        com.google.android.material.snackbar.Snackbar.make(snackbarView,
          R.string.common_label_location_not_available, -1
        )
          .show()
      }
    }

    bottomSheetBehavior.setAnchorSheetCallback(object : AnchorSheetBehavior.AnchorSheetCallback() {
      override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Bars are not changed here; they follow bottomSheetOffset as observed in
        // observeViewModel.
        viewModel.onSheetSlide(slideOffset)
        updateMapPadding()
      }

      override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Other states, such as dragging or settling, are not reported to the view model but still
        // update the padding.
        when (newState) {
          BottomSheetBehavior.STATE_COLLAPSED ->
            viewModel.onSheetStateChanged(State.Collapsed)

          BottomSheetBehavior.STATE_EXPANDED ->
            viewModel.onSheetStateChanged(State.Hidden)

          BottomSheetBehavior.STATE_HALF_EXPANDED ->
            viewModel.onSheetStateChanged(State.Expanded)
        }
        updateMapPadding()
      }
    })
  }

  protected fun updateMapPadding() {
    // Skipped while the fragment or sheet is hidden, since the sheet's top would not reflect what
    // covers the map.
    if (isVisible && bottomSheet.visibility == View.VISIBLE) {
      // Bottom padding is the sheet's visible height capped at half the snackbar view: with a 2000
      // px view and the sheet top at 1400, bottom is min(600, 1000) = 600; with the top at 600 it
      // is capped at 1000. The other sides get 8 dp.
      val max = (snackbarView.height * 0.5f).toInt()
      val bottom = min(snackbarView.height - bottomSheet.top, max)
      val resources = requireContext().resources
      val padding = resources
        .dpToPx(MAP_PADDING_DP)
        .toInt()
      map?.setPadding(padding, padding, padding, bottom)
    }
  }

  @CallSuper
  override fun onMapReady(map: GoogleMap) {
    if (map == null) {
      return
    }
    val activity = requireActivity()
    if (activity.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
      map.isMyLocationEnabled = true
    }
    // The map's own location button is off because myLocationButton replaces it.
    map.uiSettings.isMyLocationButtonEnabled = false
    map.uiSettings.isMapToolbarEnabled = false
    map.uiSettings.isCompassEnabled = false
    // onCameraIdle is not implemented in this class, so each subclass supplies it.
    map.setOnCameraIdleListener(this)
    // Stored only after setup, so getMap returns a configured map.
    this.map = map
    updateMapPadding()
    context?.let {
      // Skipped when the fragment is already detached and has no context.
      map.setInfoWindowAdapter(InfoWindowAdapter(it))
    }
  }

  private fun applyCameraUpdate(cameraUpdate: CameraUpdate) {
    this.map?.animateCamera(cameraUpdate)
  }

  private fun updateBarsForInterpolation(interpolation: Float) {
    // An interpolation of 0 gives the transparent color and 1 gives the gray.
    val barColor = GammaColorEvaluator
      .evaluateColor(interpolation, statusBarTransparentColor, statusBarGrayColor)
    activity?.window?.statusBarColor = barColor
    // Button alpha runs from 1.3 at offset 0 down to 0.3 at offset 1.
    myLocationButton?.alpha = (1.3 - interpolation).toFloat()
  }

  companion object {

    /**
     * The two request codes must stay distinct: 2 for the permission request and 1 for the
     * resolution result.
     */
    private const val PERMISSION_REQUEST_CODE: Int = 2

    private const val REQ_USER_RESOLUTION_PERMISSIONS_LOCATION: Int = 1

    /**
     * Padding in dp for the map's left, top and right edges, converted to pixels in
     * updateMapPadding.
     */
    const val MAP_PADDING_DP: Float = 8.0f
  }
}
