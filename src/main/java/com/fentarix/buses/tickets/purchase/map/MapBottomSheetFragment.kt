/*
 * Abstract base for purchase map screens with a bottom sheet. It binds its views lazily by id and
 * sets up the Google map once it is ready: the built-in location and toolbar buttons are hidden,
 * the my-location layer is shown only when fine location is granted, and the camera starts at the
 * view model's default position at zoom 10. The back button finishes the activity. When a screen
 * started with REQUEST_PURCHASE returns RESULT_OK, that result is passed to the host activity,
 * which then finishes.
 */
package com.fentarix.buses.tickets.purchase.map

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.fentarix.buses.common.base.BaseMapBottomSheetFragment
import com.fentarix.buses.common.base.BaseMapBottomSheetViewModel
import com.fentarix.buses.common.extension.toGmsLatLng
import com.fentarix.buses.common.extension.viewByIdLazy
import com.fentarix.buses.common.util.PermissionHelper
import com.fentarix.buses.journeyplanner.chooselocation.InfoWindowAdapter
import com.oxford.bus.R

abstract class MapBottomSheetFragment<TMapViewModel : BaseMapBottomSheetViewModel> : BaseMapBottomSheetFragment<TMapViewModel>() {

    val backButton by viewByIdLazy<View>(R.id.back_button)
    override val bottomSheet by viewByIdLazy<ViewGroup>(R.id.bottom_sheet)
    private val bottomSheetHandle by viewByIdLazy<View>(R.id.handle)
    private val bottomSheetContentList by viewByIdLazy<RecyclerView>(R.id.content_list)

    override val bottomSheetPeekHeight2 = R.dimen.ticket_bottom_sheet_peek_height

    override val myLocationButton: View? = null

    override val paddedView: View get() = snackbarView

    override fun onMapReady(map: GoogleMap) {
        super.onMapReady(map)
        if (map == null) return
        setupMap(map)
    }

    /**
     * The lint suppression rests on the fine location permission check just before
     * isMyLocationEnabled is set.
     */
    @SuppressLint("MissingPermission")
    private fun setupMap(map: GoogleMap) {
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isMapToolbarEnabled = false
        if (PermissionHelper.hasPermission(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            map.isMyLocationEnabled = true
        }
        // The camera opens at the view model's default coordinates, not at the user's location.
        map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                viewModel.defaultLatLng.toGmsLatLng(),
                DEFAULT_ZOOM_LEVEL
            )
        )
        backButton.setOnClickListener {
            activity?.finish()
        }
        // The info window adapter is set only while the fragment has a context.
        context?.let { map.setInfoWindowAdapter(InfoWindowAdapter(it)) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled results leave the activity open.
        if (requestCode == REQUEST_PURCHASE && resultCode == Activity.RESULT_OK) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    override fun onCameraIdle() {

    }

    companion object {
        const val REQUEST_PURCHASE = 1
        private const val DEFAULT_ZOOM_LEVEL = 10f
    }
}
