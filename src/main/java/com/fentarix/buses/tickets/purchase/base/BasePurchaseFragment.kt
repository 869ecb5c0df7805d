/*
 * Base screen for buying tickets. Subclasses supply the toolbar, cart bar, price and quantity
 * views and the map setup, and this class wires them to a BasePurchaseViewModel. Taps on the cart
 * bar or the show_cart menu item ask the view model to check connectivity, and its alerts then
 * either open the cart or show a dialog. The cart bar follows cartState, and once the map is ready
 * the camera moves to each route that priceData emits. A successful result from the cart can
 * finish the host activity.
 */
package com.fentarix.buses.tickets.purchase.base

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.geo.MapData
import com.fentarix.buses.cart.CartActivity
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.extension.exhaustive
import com.fentarix.buses.common.extension.isMissingPrice
import com.fentarix.buses.common.extension.setOnViewClickListener
import com.fentarix.buses.common.extension.setTransparentNavigation
import com.fentarix.buses.common.extension.toGmsLatLng
import com.fentarix.buses.common.extension.toVisibility
import com.fentarix.buses.common.util.hasPermission
import com.fentarix.buses.journeyplanner.chooselocation.InfoWindowAdapter
import com.fentarix.buses.navigation.NavigationActivity
import com.fentarix.buses.tickets.purchase.PurchaseMapHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.oxford.bus.R
import java.text.NumberFormat
import java.util.Locale

/**
 * TPurchaseViewModel must extend BasePurchaseViewModel, whose cartState, alerts, priceData and
 * defaultLocation this class reads.
 */
abstract class BasePurchaseFragment<TPurchaseViewModel : BasePurchaseViewModel> :
    ViewModelFragment<TPurchaseViewModel>(),
    OnMapReadyCallback {

    /**
     * Set in onMapReady, so it stays null until the async map callback arrives.
     */
    private var googleMap: GoogleMap? = null

    abstract val toolbar: Toolbar
    abstract val totalPriceView: TextView
    abstract val quantityView: TextView
    /**
     * Must be non-null by the time priceData emits, because the route observer dereferences it
     * with !! and would throw.
     */
    abstract val anchorView: View?
    abstract val cartBar: ViewGroup

    /**
     * Called right after setupMap applies the shared UI settings, so a subclass can add markers or
     * change those defaults.
     */
    abstract fun configureMap(googleMap: GoogleMap)

    override fun onDestroyView() {
        super.onDestroyView()
        releaseViews()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Setup cart state
        viewModel.cartState.observe(
            viewLifecycleOwner,
            Observer {
                it as BasePurchaseViewModel.CartState
                // Animates the bar appearing or disappearing. It is hidden at quantity zero; for
                // example, quantity 2 and price 5.5 show the bar with "2" and the cart string
                // filled with £5.50.
                TransitionManager.beginDelayedTransition(cartBar)
                cartBar.visibility = (it.quantity > 0).toVisibility()
                quantityView.text = it.quantity.toString()
                totalPriceView.text = if (isMissingPrice(it.price.toBigDecimal())) {
                    getString(R.string.tickets_products_show_cart_no_price)
                } else {
                    getString(
                        R.string.tickets_products_show_cart,
                        NumberFormat.getCurrencyInstance(Locale.UK).format(it.price)
                    )
                }
            }
        )

        // Setup menu items
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.show_cart -> {
                    // This does not open the cart directly. It only starts the view model's
                    // connectivity check, and the outcome arrives through the alerts observer
                    // below.
                    viewModel.observeConnectivity(requireContext())
                    true
                }
                else -> false
            }
        }

        // Setup view model
        viewModel.alerts.observe(
            viewLifecycleOwner,
            Observer {
                it as BasePurchaseViewModel.PurchaseAlert
                // Unavailable opens the cart, Available shows the blocked dialog and Disconnected
                // shows the no-network dialog.
                when (it) {
                    BasePurchaseViewModel.PurchaseAlert.Unavailable -> openCart()
                    BasePurchaseViewModel.PurchaseAlert.Available -> showBlockedDialog()
                    BasePurchaseViewModel.PurchaseAlert.Disconnected -> showNoNetworkDialog()
                }.exhaustive
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the one openCart uses. When the cart returns RESULT_OK and the host is
        // not NavigationActivity, the result is passed up and the host closes.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && activity !is NavigationActivity) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.setTransparentNavigation(R.color.white, R.color.white)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The map is optional. If R.id.map is missing or is not a SupportMapFragment, getMapAsync
        // is never called and onMapReady never runs.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        mapFragment?.run {
            onViewStateRestored(savedInstanceState)
            getMapAsync(this@BasePurchaseFragment)
        }

        cartBar.setOnViewClickListener { viewModel.observeConnectivity(requireContext()) }
        toolbar.setNavigationOnClickListener { activity?.finish() }
    }

    /**
     * The base versions of these three hooks only log an analytics event and ignore ticketId.
     * Subclasses that override them should call super to keep the logging.
     */
    protected open fun onPriceSelected(ticketId: Int) {
        AnalyticsLogger.logEvent(AnalyticsEvent.BASKET_TICKET_ADD)
    }

    protected open fun onPlus(ticketId: Int) {
        AnalyticsLogger.logEvent(AnalyticsEvent.BASKET_TICKET_ADD)
    }

    protected open fun onMinus(ticketId: Int) {
        AnalyticsLogger.logEvent(AnalyticsEvent.BASKET_TICKET_REMOVE)
    }

    /**
     * MissingPermission is suppressed because the my-location layer is enabled only after the
     * runtime check for ACCESS_FINE_LOCATION below.
     */
    @SuppressLint("MissingPermission")
    private fun setupMap(googleMap: GoogleMap) {
        // Built-in controls, rotation and tilt are switched off, while the pan and zoom gestures
        // keep their defaults.
        googleMap.uiSettings.isCompassEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.uiSettings.isZoomControlsEnabled = false
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isRotateGesturesEnabled = false
        googleMap.uiSettings.isTiltGesturesEnabled = false
        googleMap.uiSettings.isIndoorLevelPickerEnabled = false
        googleMap.setOnMapClickListener(NoOpMapClickListener)

        if (requireContext().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // The user's location dot is shown, but the my-location button stays disabled from
            // above.
            googleMap.isMyLocationEnabled = true
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        if (googleMap == null) return
        this.googleMap = googleMap
        setupMap(googleMap)
        configureMap(googleMap)

        val defaultLocation = viewModel.defaultLocation
        // Starts at the view model's default location at zoom 7.8, before any route data arrives.
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(defaultLocation.toGmsLatLng(), 7.8f)
        )

        // Each priceData value is a pair of start and end MapData, and the camera is moved to fit
        // that route using anchorView.
        viewModel.priceData.observe(
            this,
            Observer {
                it as Pair<MapData, MapData>
                PurchaseMapHelper.moveCameraToRoute(
                    requireContext(),
                    googleMap,
                    anchorView!!,
                    it.first,
                    it.second
                )
            }
        )

        // Skipped if the fragment is already detached when the map becomes ready.
        context?.let { googleMap.setInfoWindowAdapter(InfoWindowAdapter(it)) }
    }

    private fun showNoNetworkDialog() {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(getString(R.string.common_label_error))
            setMessage(getString(R.string.error_text_no_network))
            setPositiveButton(getString(R.string.common_label_ok), DismissErrorDialogListener)
        }.create().show()
    }

    private fun showBlockedDialog() {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(getString(R.string.navigation_blocked_dialog_title))
            setMessage(getString(R.string.tickets_products_show_cart_user_blocked_message))
            setPositiveButton(getString(R.string.common_label_ok), DismissBlockedDialogListener)
        }.create().show()
    }

    /**
     * Request code 1 must match the check in onActivityResult.
     */
    private fun openCart() {
        startActivityForResult(CartActivity.createIntent(requireContext()), 1)
        AnalyticsLogger.logEvent(AnalyticsEvent.BASKET_BASKET_SHOW)
    }

    private object NoOpMapClickListener : GoogleMap.OnMapClickListener {
        override fun onMapClick(latLng: LatLng) = Unit
    }

    /**
     * Only dismisses the dialog, and nothing else follows the OK tap.
     */
    private object DismissErrorDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    private object DismissBlockedDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
