/*
 * Shows the user's purchased tickets in a swipe-to-refresh list and lets them view, activate, gift
 * or buy more tickets. The fragment issues no requests itself: taps from the adapter and buttons
 * are passed to PurchasedTicketsViewModel, and the fragment reacts to what the view model emits
 * through its LiveData streams. Those streams drive the loading and error views, the list
 * contents, error dialogs and snackbars, and moves to other screens. Activation choices open
 * dialog fragments, and the single-activation dialog reports back through the ActivationListener
 * interface this class implements.
 */
package com.fentarix.buses.tickets.purchasedtickets

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.di.util.isError
import app.di.util.isLoading
import app.ticket.ui.toMessage
import app.ticket.ui.TicketAction
import com.fentarix.buses.common.base.SnackbarFactory
import com.fentarix.buses.common.base.anchorToBottom
import com.fentarix.buses.common.extension.getErrorMessage
import com.fentarix.buses.common.extension.setOnClick
import com.fentarix.buses.common.extension.setTransparentNavigation
import com.fentarix.buses.common.extension.showDialog
import com.fentarix.buses.common.extension.viewById
import com.fentarix.buses.giftticket.GiftTicketActivity
import com.fentarix.buses.tickets.activation.TicketActivationActivity
import com.fentarix.buses.tickets.activation.multiactivation.TicketMultiActivationFragment
import com.fentarix.buses.tickets.activation.singleactivation.TicketSingleActivationFragment
import com.fentarix.buses.tickets.activation.state.TicketValidator
import com.fentarix.buses.tickets.purchase.base.BasePurchaseFragment
import com.fentarix.buses.tickets.purchase.base.CategoryPurchaseParameter
import com.fentarix.buses.tickets.purchase.categories.TicketCategoriesActivity
import com.fentarix.buses.tickets.purchase.zones.selectzone.SelectZoneActivity
import com.fentarix.buses.tickets.purchasedtickets.ticketinfo.TicketInfoActivity
import com.fentarix.buses.tickets.purchasedtickets.ticketinfo.TicketInfoParameter
import com.google.android.gms.maps.GoogleMap
import com.oxford.bus.R
import org.threeten.bp.LocalDateTime

/**
 * Implements the adapter's click callbacks and the single-activation result listener, and supplies
 * the base class with its view model class, layout id and cart views.
 */
class PurchasedTicketsFragment : BasePurchaseFragment<PurchasedTicketsViewModel>(),
    PurchasedTicketsAdapter.ClickListener,
    TicketSingleActivationFragment.ActivationListener {


    private val root by viewById<View>(R.id.root)
    private val buyTicketsButton by viewById<TextView>(R.id.buy_tickets)
    private val recyclerView by viewById<RecyclerView>(R.id.recycler_view)
    private val refreshLayout by viewById<SwipeRefreshLayout>(R.id.refresh_layout)
    /**
     * These four overridden properties give the base purchase fragment the cart bar, price,
     * quantity and toolbar views, bound by id from this layout.
     */
    override val cartBar by viewById<ViewGroup>(R.id.btn_cart)
    override val totalPriceView by viewById<TextView>(R.id.cart_price)
    override val quantityView by viewById<TextView>(R.id.cart_quantity)
    override val toolbar by viewById<Toolbar>(R.id.toolbar)

    private val loadingView by viewById<View>(R.id.loading_view)
    private val errorView by viewById<View>(R.id.error_view)

    /**
     * Created in onViewCreated, which runs before onActivityCreated, so it already exists when the
     * viewState observer first calls setItems.
     */
    private lateinit var adapter: PurchasedTicketsAdapter
    override val viewModelClass: Class<PurchasedTicketsViewModel>
        get() = PurchasedTicketsViewModel::class.java
    override val layoutId: Int
        get() = R.layout.fragment_purchased_tickets
    /**
     * Returning null gives the base class no anchor view from this screen.
     */
    override val anchorView: View?
        get() = null
    private val screenToolbar: Toolbar
        get() = toolbar

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cart menu item is hidden on this screen; the safe call means a menu without that
        // item is simply skipped.
        screenToolbar.menu.findItem(R.id.show_cart)?.isVisible = false
        viewModel.viewState.observe(viewLifecycleOwner, Observer { state ->
            val items = state.ticketItemsResult.dataOrNull

            // The full-screen loader appears only when nothing has been loaded yet. If items
            // already exist and a reload is running, the list stays visible and only the
            // pull-to-refresh spinner reflects the work.
            loadingView.visibility =
                if (items == null && state.ticketItemsResult.isLoading()) View.VISIBLE
                else View.GONE

            // The same rule holds for errors: an error while old items are still present leaves
            // the list on screen instead of covering it.
            errorView.visibility =
                if (items == null && state.ticketItemsResult.isError()) View.VISIBLE
                else View.GONE

            refreshLayout.isRefreshing = state.isRefreshingData

            // A null result clears the adapter by passing an empty list rather than leaving stale
            // rows.
            adapter.setItems(items ?: emptyList())
        })
        // Only validator activation errors are sent to analytics. Any other error uses its own
        // message if it has one, and falls back to a generic snackbar when getErrorMessage returns
        // null.
        viewModel.activationError.observe(viewLifecycleOwner, Observer { error ->
            if (error is TicketValidator.ActivationError) {
                val errorMessage = error.toMessage(requireContext())
                showDialog(requireContext(), errorMessage)
                AnalyticsLogger.logEventError(AnalyticsEvent.WALLET_ACTIVATE_TICKET_ERROR, errorMessage)
            } else {
                val errorMessage = error.getErrorMessage()
                if (errorMessage != null) {
                    showDialog(requireContext(), errorMessage)
                } else {
                    SnackbarFactory.make(root, R.string.error_text_generic)
                        .anchorToBottom()
                        .show()
                }
            }
        })
        // ShowTicket opens the activation screen for the given wallet item. NoAction means viewing
        // is blocked, so only an explanatory dialog is shown.
        viewModel.ticketAction.observe(viewLifecycleOwner, Observer { action ->
            when (action) {
                is TicketAction.ShowTicket -> {
                    startActivity(TicketActivationActivity.createIntent(requireContext(), action.walletItemId))
                    AnalyticsLogger.logEvent(AnalyticsEvent.WALLET_SHOW_TICKET)
                }
                is TicketAction.NoAction -> {
                    showDialog(requireContext(),
                        getString(R.string.ticket_activation_text_error_user_blocked_viewing),
                        getString(R.string.navigation_blocked_dialog_title)
                    )
                }
            }
        })
        viewModel.refreshError.observe(viewLifecycleOwner, Observer {
            SnackbarFactory.make(root, R.string.purchased_tickets_refresh_error_text)
                .anchorToBottom()
                .show()
        })
        viewModel.openCategoryList.observe(viewLifecycleOwner, Observer {
            startActivity(TicketCategoriesActivity.createIntent(requireContext()))
        })
        // The event's category id and label are wrapped into the parameter the zone selection
        // screen expects.
        viewModel.selectZoneInfo.observe(viewLifecycleOwner, Observer { event ->
            startActivity(SelectZoneActivity.createIntent(requireContext(), CategoryPurchaseParameter(event.categoryId, event.categoryLabel)))
        })
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, so the white navigation colours return after another screen
        // changes them.
        activity?.setTransparentNavigation(R.color.white, R.color.white)
    }

    override fun onStart() {
        super.onStart()
        // A dialog restored by the fragment manager comes back without its listener, so it is
        // looked up again by the same tag used in onSingleActivationSelected and reattached here; the two tag
        // strings must stay identical.
        val f = fragmentManager?.findFragmentByTag("TicketSingleActivationDialogFragment.tag")
        (f as? TicketSingleActivationFragment)?.apply { listener = this@PurchasedTicketsFragment }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no item animator, list updates from setItems appear at once and are not animated.
        recyclerView.itemAnimator = null
        adapter = PurchasedTicketsAdapter(requireContext(), this)
        recyclerView.adapter = adapter
        // The tap does not open the catalogue itself. It asks the view model to load categories,
        // and the openCategoryList observer above starts the activity when that emits.
        buyTicketsButton.setOnClick {
            viewModel.loadCategories()
            AnalyticsLogger.logEvent(AnalyticsEvent.WALLET_TICKET_CATALOGUE)
        }
        // The spinner is turned off by the isRefreshingData flag in viewState, not here. Refresh
        // failures arrive separately through refreshError.
        refreshLayout.setOnRefreshListener {
            viewModel.refreshWallet()
        }
        refreshLayout.setColorSchemeResources(R.color.colorPrimary)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun configureMap(map: GoogleMap) {
        // nothing to configure
    }

    /**
     * Each cart callback runs the base implementation first and then updates the view model. Both
     * a price tap and plus add a product for that position.
     */
    override fun onMinus(position: Int) {
        super.onMinus(position)
        viewModel.removeProduct(position)
    }

    override fun onPriceSelected(position: Int) {
        super.onPriceSelected(position)
        viewModel.addProduct(position)
    }

    override fun onPlus(position: Int) {
        super.onPlus(position)
        viewModel.addProduct(position)
    }

    /**
     * The multi-activation and carnet dialogs share one tag and get no listener. A null
     * fragmentManager throws instead of silently dropping the dialog.
     */
    override fun onMultiActivationSelected(position: Int) {
        TicketMultiActivationFragment
            .newInstanceForWalletItem(position)
            .show(
                fragmentManager
                    ?: throw NullPointerException(), "TicketMultiActivationDialogFragment.tag"
            )
    }

    override fun onTicketClicked(position: Int) {
        viewModel.showTicket(position)
    }

    override fun onActivateTicket(position: Int) {
        viewModel.activateTicket(position)
    }

    override fun onCarnetActivationSelected(position: Int) {
        TicketMultiActivationFragment
            .newInstanceForTicket(position).show(
                fragmentManager
                    ?: throw NullPointerException(), "TicketMultiActivationDialogFragment.tag"
            )
    }

    override fun onTicketInfoSelected(walletItemId: Int, zoneId: Int, zone: String) {
        startActivity(
            TicketInfoActivity.createIntent(
                requireContext(), TicketInfoParameter(
                    walletItemId,
                    zoneId,
                    zone
                )
            )
        )
    }

    override fun onShowAllRecentSelected() {
        viewModel.showAllRecentTickets()
        AnalyticsLogger.logEvent(AnalyticsEvent.WALLET_SHOW_ALL_EXPIRED_TICKETS)
    }

    /**
     * The listener is set before showing. After the dialog is recreated, onStart restores it by
     * looking up this same tag string.
     */
    override fun onSingleActivationSelected(walletItemId: Int, expiryDate: LocalDateTime) {
        TicketSingleActivationFragment.newInstance(walletItemId)
            .apply { listener = this@PurchasedTicketsFragment }
            .show(
                fragmentManager
                    ?: throw NullPointerException(), "TicketSingleActivationDialogFragment.tag"
            )
    }

    /**
     * All selected wallet item ids go together to the gift screen.
     */
    override fun onGiftSelected(walletItemIds: List<Int>) {
        startActivity(GiftTicketActivity.newIntent(requireContext(), walletItemIds))
    }

    /**
     * The checkbox state is passed straight to the view model as the journey filter flag.
     */
    override fun onFilterChecked(toggled: Boolean) {
        viewModel.setJourneyFilterOn(toggled)
    }


}
