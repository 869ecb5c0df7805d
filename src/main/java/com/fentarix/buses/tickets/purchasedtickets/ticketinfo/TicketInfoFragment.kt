/*
 * Shows one purchased ticket's details in a bottom sheet over a zone map. The fragment gets its
 * TicketInfoParameter through arguments set by createInstance. onActivityCreated hands the zone
 * and wallet item ids to the view model and observes viewState, whose Loading, Success or Error
 * value drives onStateChanged; zone data is observed only once the map is ready. The activate
 * button opens a multi- or single-activation dialog. The single dialog calls back
 * onActivateTicket, and errors arrive through exceptionEvents.
 */
package com.fentarix.buses.tickets.purchasedtickets.ticketinfo

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import com.fentarix.buses.common.base.SnackbarFactory
import com.fentarix.buses.common.extension.PriceFormatter
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.getErrorMessage
import com.fentarix.buses.common.extension.londonZone
import com.fentarix.buses.common.extension.showDialog
import com.fentarix.buses.common.extension.toLondonTime
import com.fentarix.buses.common.extension.toVisibility
import com.fentarix.buses.common.util.TicketIconView
import com.fentarix.buses.tickets.activation.multiactivation.TicketMultiActivationFragment
import com.fentarix.buses.tickets.activation.singleactivation.TicketSingleActivationFragment
import com.fentarix.buses.tickets.activation.state.TicketValidator.ActivationError
import com.fentarix.buses.tickets.purchase.PurchaseMapHelper
import com.fentarix.buses.tickets.purchase.base.ProductPurchaseParameter
import com.fentarix.buses.tickets.purchase.map.MapBottomSheetFragment
import com.fentarix.buses.tickets.purchase.products.TicketsProductsActivity
import com.google.android.gms.maps.GoogleMap
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.build.di.getNowUtc
import app.di.util.Resource
import app.ticket.ui.toMessage
import com.oxford.bus.R
import org.threeten.bp.format.DateTimeFormatter

/**
 * Screen shows information about validity of the tickets and details of a ticket product.
 *
 */
class TicketInfoFragment : MapBottomSheetFragment<TicketInfoViewModel>(),
    TicketSingleActivationFragment.ActivationListener {

    override val viewModelClass get() = TicketInfoViewModel::class.java

    override val layoutId get() = R.layout.fragment_ticket_info

    /**
     * Generic error snackbars from the exceptionEvents observer are anchored to this root view.
     */
    override val snackbarView: View get() = root

    private val root: View by bindView(R.id.root)
    private val scrollView: View by bindView(R.id.scrollView)
    private val icon: TicketIconView by bindView(R.id.icon)
    private val buyTicketButton: Button by bindView(R.id.buy_ticket_button)
    private val activateTicketButton: Button by bindView(R.id.activate_ticket_button)
    private val ticketProperties: TextView by bindView(R.id.ticket_properties)
    private val validUntil: TextView by bindView(R.id.valid_until)
    private val productDescription: TextView by bindView(R.id.product_description_text)
    private val zoneTitle: TextView by bindView(R.id.zone_title)
    private val whereTravelText: TextView by bindView(R.id.where_travel_text)
    private val whenTravelText: TextView by bindView(R.id.when_travel_text)
    private val mapContainer: View by bindView(R.id.map)
    private val loadingView: View by bindView(R.id.loading_view)
    private val errorView: View by bindView(R.id.error_view)
    /**
     * Expiry times are shown in the London zone as 24-hour time followed by day, short month name
     * and four-digit year.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("HH:mm dd MMM yyyy").withZone(londonZone())

    /**
     * Lazy, so the arguments set by createInstance are read on first use; a fragment built without
     * them throws on first access.
     */
    private val parameter: TicketInfoParameter by lazy {
        arguments?.getParcelable<TicketInfoParameter>(EXTRA_PARAM)!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The ids from the launch parameter reach the view model before its state is observed.
        viewModel.setZoneId(parameter.zoneId)
        viewModel.setWalletItemId(parameter.walletItemId)
        // Each emission re-renders the screen through onStateChanged, for as long as this
        // fragment's lifecycle is active.
        viewModel.viewState.observe(this, Observer { onStateChanged(it) })

        // Opens the product list for this ticket's zone, passing its id and label, and then logs a
        // buy analytics event.
        buyTicketButton.setOnClickListener {
            val intent = TicketsProductsActivity.createIntent(
                requireContext(),
                ProductPurchaseParameter(
                    zoneId = parameter.zoneId,
                    zoneLabel = parameter.zoneLabel))
            startActivity(intent)
            AnalyticsLogger.logEvent(AnalyticsEvent.TICKET_DETAILS_BUY_TICKETS)
        }

        // Activation errors show their own message in a dialog and log an error event. Other
        // errors show a dialog only when getErrorMessage yields a message; otherwise they show the
        // generic snackbar on root.
        viewModel.exceptionEvents.observe(this, Observer { error ->
            if (error is ActivationError) {
                val message = error.toMessage(requireContext())
                showDialog(requireContext(), message)
                AnalyticsLogger.logEventError(AnalyticsEvent.WALLET_ACTIVATE_TICKET_ERROR, message)
            } else {
                // Show dialog or snackbar if there is some special error message
                error.getErrorMessage()?.let { message ->
                    showDialog(requireContext(), message)
                } ?: SnackbarFactory.make(snackbarView, R.string.error_text_generic).show()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logged in onCreate, so it fires each time the fragment is created, including recreation.
        AnalyticsLogger.logEvent(AnalyticsEvent.TICKET_DETAILS_SHOW)
    }

    override fun onStart() {
        super.onStart()

        // Reattach this screen as listener of an activation dialog that is already shown
        val ticketActivationDialog = fragmentManager
            ?.findFragmentByTag("TicketSingleActivationDialogFragment.tag") as? TicketSingleActivationFragment
        ticketActivationDialog?.listener = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping this view closes the screen
        paddedView.setOnClickListener { activity?.finish() }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)

        if (googleMap != null) {
            // Registered only inside onMapReady because every update moves the camera using the
            // zone and category map data. The same update fills the zone title and area text and
            // shows Buy only when ticketCount is above zero.
            viewModel.zoneData.observe(this, Observer {
                PurchaseMapHelper.moveCameraToRoute(
                    requireContext(),
                    googleMap,
                    mapContainer,
                    it.zoneMapData,
                    it.categoryMapData
                )

                zoneTitle.text = it.zone.label
                whereTravelText.text = it.zone.areaDescription
                buyTicketButton.visibility = (it.ticketCount > 0).toVisibility()
            })
        }
    }

    /**
     * TicketSingleActivationFragment calls this through ActivationListener, and the wallet item id
     * it supplies goes straight to the view model.
     */
    override fun onActivateTicket(walletItemId: Int) {
        viewModel.activateTicket(walletItemId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    private fun onStateChanged(state: Resource<TicketInfoViewModel.ViewState>) {
        // For Success, Loading or Error exactly one of the three views is visible; any other
        // Resource subtype hides all three.
        scrollView.visibility = if (state is Resource.Success) View.VISIBLE else View.GONE
        loadingView.visibility = if (state is Resource.Loading) View.VISIBLE else View.GONE
        errorView.visibility = if (state is Resource.Error) View.VISIBLE else View.GONE

        if (state is Resource.Success) {
            val viewData = state.data

            // Show ticket information
            val passengers = viewData.passengersForPrimaryTicket.let {
                if (it > 1) "${it}x " else ""
            }


            // The string resource is filled with the passenger type label, the validity label and
            // the formatted price, in that order.
            ticketProperties.text = passengers + getString(
                R.string.ticket_info_properties_label,
                viewData.passengerType.label,
                viewData.validityLabel,
                PriceFormatter.format(viewData.price)
            )

            val dateString = dateFormatter.format(viewData.expiryDate.toLondonTime())
            // Branch order sets priority: gifted beats expiry, and expired beats not activated. A
            // never-activated ticket whose expiry has passed shows "expired at", not "activate
            // by", and only an activated, unexpired ticket shows "expires at".
            validUntil.text = when {
                viewData.isGiftedAway -> getString(R.string.gift_ticket_ticket_gifted)
                viewData.expiryDate.isBefore(getNowUtc()) -> getString(
                    R.string.purchased_tickets_text_expired_at, dateString)
                !viewData.isActivated -> getString(
                    R.string.purchased_tickets_text_activate_by, dateString)
                else -> getString(R.string.purchased_tickets_text_expires_at, dateString)
            }

            productDescription.text = viewData.productDescription

            whenTravelText.text = viewData.whenCanITravel

            icon.showTicketColor(viewData.ticketColor)
            icon.showTicketIcon()

            // Counts as multi only when the ticket has a carnet id and is also flagged for
            // multi-activation.
            val isMulti = viewData.carnetId != null && viewData.isMultiActivation
            activateTicketButton.run {
                // Hidden when no tickets are available, or when a non-multi ticket is already
                // activated. For example, activated with isMulti false gives !(true && true) =
                // false, so the button is gone; an activated multi ticket with 2 available stays
                // visible.
                visibility = if (!(viewData.isActivated && !isMulti) && viewData.availableTicketsForActivation > 0)
                    View.VISIBLE else View.GONE
                setOnClickListener {
                    // A carnet multi ticket opens the multi dialog by ticket id. A
                    // multi-activation item without a carnet opens it by wallet item id. Anything
                    // else opens the single dialog with this fragment as listener.
                    if (isMulti) {
                        TicketMultiActivationFragment.newInstanceForTicket(viewData.ticketId)
                            .show(
                                fragmentManager!!,
                                "TicketMultiActivationDialogFragment.tag")
                    } else {
                        // Check if it's a multi-wallet item
                        if ( viewData.isMultiActivation) {
                            TicketMultiActivationFragment.newInstanceForWalletItem(viewData.walletItemId)
                                .show(
                                    fragmentManager!!,
                                    "TicketMultiActivationDialogFragment.tag")
                        } else {

                            // The listener set here is set again in onStart by looking the dialog
                            // up under this same tag.
                            TicketSingleActivationFragment.newInstance(viewData.walletItemId)
                                .apply { listener = this@TicketInfoFragment }
                                .show(
                                    fragmentManager!!,
                                    "TicketSingleActivationDialogFragment.tag")
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val EXTRA_PARAM = "parameter"

        /**
         * The parameter goes into the fragment's arguments under EXTRA_PARAM, which the lazy
         * parameter reads back; arguments are kept when the system recreates the fragment.
         */
        fun createInstance(parameter: TicketInfoParameter): TicketInfoFragment {
            return TicketInfoFragment().apply {
                arguments = Bundle().apply { putParcelable(EXTRA_PARAM, parameter) }
            }
        }
    }
}
