/*
 * Shows the shopping cart as a bottom sheet and drives checkout from it. onActivityCreated wires
 * each view listener to CartViewModel and subscribes to its view state and to one-off streams:
 * payment results, add-ticket requests, cart clearing, removal errors and price changes.
 * CartStateObserver redraws the whole sheet from each CartViewState, and for a Success state it
 * installs fresh pay-button listeners that hold that state. A pay click runs validateAndCheckout,
 * which either shows an error dialog and re-enables the button or hands the payment to the view
 * model. While a Success state reports a pending checkout, back presses and hiding the sheet are
 * blocked, and the pay, menu, payment-method and promo-code views stop taking clicks.
 */
package com.fentarix.buses.cart

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.transition.TransitionManager
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.cart.CartViewState.Idle
import com.fentarix.buses.cart.CartViewState.Initial
import com.fentarix.buses.cart.CartViewState.Loading
import com.fentarix.buses.cart.CartViewState.Success
import com.fentarix.buses.cart.CheckoutResult.Error
import com.fentarix.buses.cart.CheckoutResult.Pending
import com.fentarix.buses.cart.PaymentMethod.CreditCard
import com.fentarix.buses.cart.PaymentMethod.GooglePay
import com.fentarix.buses.cart.PaymentMethod.None
import com.fentarix.buses.cart.PaymentMethod.PayPal
import com.fentarix.buses.cart.PaymentMethod.VisaCheckoutCard
import com.fentarix.buses.cart.checkout.CheckoutException.NotReadyException
import com.fentarix.buses.cart.checkout.CheckoutException.UnsupportedException
import com.fentarix.buses.cart.promocode.PromoCodeFragment
import com.fentarix.buses.common.base.SuccessActivity
import com.fentarix.buses.common.base.SnackbarFactory
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.base.anchorToBottom
import com.fentarix.buses.common.base.increaseMaxLines
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.dpToPx
import com.fentarix.buses.common.extension.format
import com.fentarix.buses.common.extension.isFree
import com.fentarix.buses.common.extension.setCompoundDrawableLeft
import com.fentarix.buses.common.extension.showDialog
import com.fentarix.buses.common.util.adapter.OnItemClickListener
import com.fentarix.buses.common.util.adapter.OnItemLongClickListener
import com.fentarix.buses.common.util.getErrorMessage
import com.fentarix.buses.signin.login.SigninActivity
import com.fentarix.buses.tickets.purchase.zones.info.zoneoptionsinfo.ZoneOptionsInfoActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.oxford.bus.R
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import retrofit2.HttpException
import kotlin.math.max

/**
 * Supplies viewModelClass and layoutId to ViewModelFragment; all listeners and observers are
 * attached in onActivityCreated, so nothing reacts before that call.
 */
internal class CartFragment : ViewModelFragment<CartViewModel>() {

    /**
     * Its height is the ceiling that initBottomSheetLayout compares the cart content with, to
     * choose between expanding the sheet and setting a peek height.
     */
    private val rootView by bindView<ViewGroup>(R.id.root)
    /**
     * Area around the sheet; a tap on it closes the activity only while
     * viewModel.isCheckoutReady() is false.
     */
    private val touchOutsideView by bindView<View>(R.id.touch_outside)
    private val bottomSheetScrollView by bindView<ViewGroup>(R.id.bottom_sheet_scroll_view)
    private val cartLayout by bindView<ViewGroup>(R.id.cart_layout)
    private val recyclerView by bindView<RecyclerView>(R.id.recycler_view)
    private val ticketsEmpty by bindView<View>(R.id.tickets_empty)
    private val cartQuantity by bindView<TextView>(R.id.cart_quantity)
    private val menuButton by bindView<View>(R.id.menu_btn)
    /**
     * In a Success state only one of payButton and googlePayButton is left visible, chosen by
     * whether the selected payment method's token is GOOGLE_PAY.
     */
    private val payButton by bindView<ViewGroup>(R.id.btn_pay)
    private val googlePayButton by bindView<ViewGroup>(R.id.googlepay_button)
    private val btnPayLabel by bindView<TextView>(R.id.btn_pay_label)
    private val checkoutProgressBar by bindView<ProgressBar>(R.id.checkout_progress_bar)
    private val btnPayLabelGoogle by bindView<ImageView>(R.id.btn_pay_label_google)
    private val checkoutProgressBarGoogle by bindView<ProgressBar>(R.id.checkout_progress_bar_google)
    private val clearPromoCodeButton by bindView<View>(R.id.clear_promo_code)
    private val promoCode by bindView<TextView>(R.id.promo_code)
    private val promoCodeDescription by bindView<TextView>(R.id.promo_code_description)
    /**
     * Shown only when the cart has pending items and the user is logged in; each change of its
     * checked state goes to viewModel.setProcessing and to analytics.
     */
    private val agreementsCheckbox by bindView<AppCompatCheckBox>(R.id.agreements_checkbox)
    private val loginCreateAccountGroup by bindView<Group>(R.id.login_create_account_group)
    private val loginButton by bindView<View>(R.id.login)
    private val createAccountButton by bindView<View>(R.id.create_account)
    private val paymentMethodGroup by bindView<Group>(R.id.payment_method_group)
    private val paymentMethod by bindView<TextView>(R.id.payment_method)
    private val paymentMethodExpiry by bindView<TextView>(R.id.payment_method_expiry)
    private val paymentMethodIcon by bindView<ImageView>(R.id.payment_method_icon)
    /**
     * Replaces titleGroup while in edit mode and carries the select_all and delete actions from
     * menu_cart_edit.
     */
    private val selectToolbar by bindView<Toolbar>(R.id.select_toolbar)
    private val titleGroup by bindView<Group>(R.id.title_group)
    private val googlePayTotalPriceTitle by bindView<TextView>(R.id.google_pay_total_price_title)
    private val googlePayTotalPriceLabel by bindView<TextView>(R.id.google_pay_total_price_label)
    private val loadingView by bindView<View>(R.id.loading_view)
    private val errorView by bindView<View>(R.id.error_view)

    /**
     * Assigned in onActivityCreated; reading adapter or bottomSheetBehavior before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: CartAdapter
    lateinit var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>

    override val viewModelClass = CartViewModel::class.java
    override val layoutId = R.layout.fragment_cart

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Registered with the fragment as lifecycle owner, so it only intercepts back presses
        // while this fragment is started.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val state = viewModel.getViewState().value
                // A Success state with isPendingCheckout = true swallows the press. Loading, Idle,
                // Initial or a Success state that is not pending lets it through.
                if ((state as? Success)?.isPendingCheckout != true) {
                    // Disabling the callback before calling onBackPressed makes the dispatcher
                    // fall through to the next handler instead of re-entering this one.
                    // Re-enabling it afterwards keeps the guard for later presses.
                    isEnabled = false
                    activity?.onBackPressedDispatcher?.onBackPressed()
                    isEnabled = true
                }
            }
        })

        recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        // With no item animator, the full-list setItems call on every Success render shows at
        // once, without item change animations.
        recyclerView.itemAnimator = null
        // The behavior has to exist before initBottomSheetLayout runs, because its layout listener
        // writes state and peekHeight on it.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetScrollView)
        initBottomSheetLayout()
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            override fun onStateChanged(
                bottomSheet: View,
                newState: Int
            ) {
                // Swiping the sheet away closes the whole activity. CartStateObserver turns
                // isHideable off during a pending checkout, so the sheet cannot reach this state
                // then.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    activity?.finish()
                }
            }
        })
        adapter = CartAdapter(requireContext())
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : OnItemClickListener<RecyclerView.ViewHolder> {
            override fun onItemClick(holder: RecyclerView.ViewHolder) {
                // Only CartItemViewHolder is expected here; any other holder type makes the cast
                // throw ClassCastException.
                val holder = holder as CartItemViewHolder
                viewModel.selectTicket(holder.lastItem.cartRemovalIdentifier)
            }
        })
        adapter.setOnItemLongClickListener(object : OnItemLongClickListener<RecyclerView.ViewHolder> {
            override fun onItemLongClick(holder: RecyclerView.ViewHolder): Boolean {
                val holder = holder as CartItemViewHolder
                // A long press enters edit mode and then toggles the pressed item inside it.
                // Returning true consumes the long click, so the plain click listener does not
                // also fire.
                setEditMode()
                viewModel.toggleTicketSelection(holder.lastItem.cartRemovalIdentifier)
                return true
            }
        })
        // Edit-mode toolbar actions; an unknown item returns false, so the toolbar treats it as
        // unhandled.
        selectToolbar.inflateMenu(R.menu.menu_cart_edit)
        selectToolbar.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.select_all -> {
                    viewModel.selectAllTickets()
                    true
                }
                R.id.delete -> {
                    viewModel.removeSelectedTickets()
                    true
                }
                else -> false
            }
        }
        // A new PopupMenu is built on each tap. select enters edit mode, and select_all enters it
        // and also selects every ticket.
        menuButton.setOnClickListener {
            val popupMenu = PopupMenu(requireContext(), menuButton)
            popupMenu.setOnMenuItemClickListener { item: MenuItem ->
                when (item.itemId) {
                    R.id.select -> setEditMode()
                    R.id.select_all -> setEditMode(true)
                    else -> return@setOnMenuItemClickListener false
                }
                true
            }
            popupMenu.inflate(R.menu.menu_cart)
            popupMenu.show()
        }
        touchOutsideView.setOnClickListener {
            if (!viewModel.isCheckoutReady()) {
                activity?.finish()
            }
        }
        // Login and account creation share request code 1, so onActivityResult fetches the payment
        // method again after either one succeeds.
        loginButton.setOnClickListener {
            startActivityForResult(SigninActivity.createLoginIntent(requireContext()), 1)
            AnalyticsLogger.logEvent(AnalyticsEvent.BASKET_LOGIN)
        }
        createAccountButton.setOnClickListener {
            startActivityForResult(SigninActivity.createCreateAccountIntent(requireContext()), 1)
            AnalyticsLogger.logEvent(AnalyticsEvent.BASKET_CREATE_ACCOUNT)
        }
        // Sets the starting visibility from the promo flag. CartStateObserver later sets promoCode
        // visibility from isLoggedIn on each Success state.
        promoCode.visibility = if (viewModel.isPromoEnabled()) View.VISIBLE else View.GONE
        promoCode.setOnClickListener {
            // fragmentManager is null when the fragment is detached; then no dialog is shown and
            // no analytics event is logged.
            fragmentManager?.let {
                PromoCodeFragment()
                    .show(it, "PromoCodeDialogFragment")
                AnalyticsLogger.logEvent(AnalyticsEvent.BASKET_PROMO_CODE)
            }
        }
        clearPromoCodeButton.setOnClickListener {
            viewModel.clearPromoCode()
            AnalyticsLogger.logEvent(AnalyticsEvent.BASKET_PROMO_CODE_CLEAR)
        }
        agreementsCheckbox.setOnCheckedChangeListener { _: CompoundButton?, checked: Boolean ->
            viewModel.setProcessing(checked)
            AnalyticsLogger.logRestrictionsAccepted(checked)
        }
        paymentMethod.setOnClickListener { showPaymentMethods() }

        // The fragment is the lifecycle owner for this observer and for every observer below.
        viewModel.getViewState().observe(this, CartStateObserver())

        viewModel.getPaymentResults().observe(this, Observer { result ->
            when (result) {
                is Pending -> {
                    startActivity(
                        SuccessActivity.createIntent(
                            requireContext(),
                            getString(R.string.cart_ticket_purchased)
                        )
                    )
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
                is Error -> {
                    when (result.e) {
                        is UnsupportedException -> {
                            AlertDialog.Builder(requireContext())
                                .setTitle(R.string.common_label_error)
                                .setMessage(R.string.cart_payment_method_required_description)
                                .setPositiveButton(
                                    R.string.common_label_ok,
                                    PaymentErrorDialogListener
                                )
                                .show()
                        }

                        is NotReadyException -> {
                            // Google Pay is not ready on this device, so a snackbar is shown.
                            showSnackbar(getString(R.string.cart_google_pay_not_available_message))
                        }

                        is HttpException -> {
                            val errorMessage =
                                getErrorMessage(result.e, requireContext(), R.string.error_text_purchase)
                            // The server error text is matched by substring. If it contains
                            // "Ticket price is outdated", the tickets are reloaded and no message
                            // is shown. Any other text, including the error_text_purchase
                            // fallback, goes to a snackbar.
                            if (errorMessage.contains("Ticket price is outdated")) {
                                viewModel.refreshTickets()
                            } else {
                                showSnackbar(errorMessage)
                            }
                        }

                        else -> {
                            // Any other failure type gets the generic purchase-error dialog.
                            showDialog(
                                    requireContext(),
                                    getString(R.string.error_text_purchase),
                                    getString(R.string.checkout_error)
                                )
                        }
                    }
                }
            }
        })

        viewModel.getAddTicketEvents().observe(this, Observer { event ->
            if (!viewModel.isCheckoutReady()) {
                startActivity(
                    ZoneOptionsInfoActivity.IntentFactory.createIntent(
                        requireContext(),
                        event.zoneId, false, ticketId = event.ticketId
                    )
                )
            }
        }
        )
        // Clearing the cart leaves edit mode, which also calls setCheckingOut(false).
        viewModel.getClearCartEvents().observe(this, Observer<Unit> { exitEditMode() })
        viewModel.getRemoveTicketsErrorEvents().observe(this, Observer<Unit> {
            val snackbar = SnackbarFactory.make(cartLayout, R.string.cart_remove_tickets_error, Snackbar.LENGTH_LONG)
            snackbar.anchorToBottom()
            snackbar.show()
        })
        // The Boolean payload is ignored; every event shows the same dialog.
        viewModel.getPriceChangedEvents().observe(this, Observer<Boolean> { showPriceChangedError() })
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 together with RESULT_OK triggers a refresh; a cancelled sign-in
        // leaves the shown payment method as it is.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            viewModel.fetchSelectedPaymentMethod()
        }
    }

    /**
     * Public entry point that makes the same fetch as a successful sign-in result.
     */
    fun refreshPaymentMethod() {
        viewModel.fetchSelectedPaymentMethod()
    }

    private fun initBottomSheetLayout() {
        // Runs after every layout pass of cartLayout and skips passes where the cart is hidden
        // (loading, error or initial states), so it never sizes the sheet from an invisible
        // layout.
        cartLayout.addOnLayoutChangeListener { view: View, _, _, _, _, _, _, _, _ ->
            if (view.visibility != View.VISIBLE) {
                return@addOnLayoutChangeListener
            }
            // Twice the vertical margin, one for above the content and one for below it.
            val bottomSheetMarginSize: Int =
                resources.getDimension(R.dimen.vertical_margin).toInt() * 2
            val minHeight = resources.dpToPx(300f).toInt()
            val contentHeight: Int = view.height + bottomSheetMarginSize
            // Example: with content 1200px and root 1000px, the sheet expands and its peek height
            // becomes the 300dp minimum. With content 540px, minimum 900px and root 1000px, peek
            // height is max(540, 900) = 900. With content 960px, peek height is 960.
            if (contentHeight > rootView.height) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.peekHeight = minHeight
            } else {
                bottomSheetBehavior.peekHeight = max(contentHeight, minHeight)
            }
        }
    }

    /**
     * Leaves edit mode: shows the title again and sets the view model's checking-out flag back to
     * false.
     */
    private fun exitEditMode() {
        selectToolbar.visibility = View.GONE
        titleGroup.visibility = View.VISIBLE
        viewModel.setCheckingOut(false)
    }

    /**
     * Enters edit mode. selectAll = true also selects every ticket before the select toolbar
     * appears.
     */
    private fun setEditMode(selectAll: Boolean = false) {
        viewModel.setCheckingOut(true)
        if (selectAll) {
            viewModel.selectAllTickets()
        }
        selectToolbar.visibility = View.VISIBLE
        titleGroup.visibility = View.INVISIBLE
        // The navigation listener is set again on each entry; a tap on it leaves edit mode.
        selectToolbar.setNavigationOnClickListener { exitEditMode() }
    }

    private inner class CartStateObserver : Observer<CartViewState> {

        /**
         * Every render first hides the error, loading, cart, pay button and agreement views, then
         * shows only what the current state needs, so nothing from a previous state stays on
         * screen.
         */
        override fun onChanged(viewState: CartViewState) {
            errorView.visibility = View.GONE
            loadingView.visibility = View.GONE
            cartLayout.visibility = View.GONE
            payButton.visibility = View.GONE
            agreementsCheckbox.visibility = View.GONE
            // In the Initial state the login/create-account views are shown and the payment method
            // views are hidden; the Success branch below sets both again from isLoggedIn.
            loginCreateAccountGroup.visibility =
                if (viewState is Initial) View.VISIBLE else View.GONE
            paymentMethodGroup.visibility =
                if (viewState is Initial) View.GONE else View.VISIBLE
            // Any state that is not Success counts as not pending, so the sheet can be swiped away
            // in Loading, Idle and Initial.
            val isPendingCheckout: Boolean = (viewState as? Success)?.isPendingCheckout ?: false
            // allow bottom sheet only to be hidden if not pending checkout:
            bottomSheetBehavior.isHideable = !isPendingCheckout

            if (viewState is Loading) {
                loadingView.visibility = View.VISIBLE
            } else if (viewState is Idle) {
                errorView.visibility = View.VISIBLE
            } else if (viewState is Success) {
                cartLayout.visibility = View.VISIBLE
                // These set visibility from isLoggedIn, but payButton's final visibility is set
                // again below from the payment token.
                payButton.visibility =
                    if (viewState.isLoggedIn) View.VISIBLE else View.GONE
                promoCodeDescription.visibility =
                    if (viewState.isLoggedIn) View.VISIBLE else View.GONE
                promoCode.visibility =
                    if (viewState.isLoggedIn) View.VISIBLE else View.GONE
                paymentMethodGroup.visibility =
                    if (viewState.isLoggedIn) View.VISIBLE else View.GONE
                loginCreateAccountGroup.visibility =
                    if (viewState.isLoggedIn) View.GONE else View.VISIBLE
                // A null promo code shows the "add promo code" prompt as the button text.
                promoCode.text = viewState.promoCode ?: getString(R.string.cart_add_promo_code)
                agreementsCheckbox.visibility =
                    if (viewState.hasPendingItems &&
                        viewState.isLoggedIn
                    )
                        View.VISIBLE
                    else View.GONE
                // Order matters: a blank code hides the description and the clear button. A code
                // that has not been applied asks the user to reapply it, even if promoCodeError is
                // set. Only an applied code shows its error, or else its description with the red
                // icon. Example: code "X" with isPromoCodeApplied = false shows the reapply text.
                when {
                    viewState.promoCode.isNullOrBlank() -> {
                        promoCode.setCompoundDrawableLeft(R.drawable.ic_offers_black)
                        promoCodeDescription.visibility = View.GONE
                        clearPromoCodeButton.visibility = View.GONE
                    }
                    !viewState.isPromoCodeApplied -> {
                        promoCode.setCompoundDrawableLeft(R.drawable.ic_offers_black)
                        promoCodeDescription.text = getString(R.string.cart_promo_code_reapply_text)
                        clearPromoCodeButton.visibility = View.VISIBLE
                    }
                    !viewState.promoCodeError.isNullOrBlank() -> {
                        promoCode.setCompoundDrawableLeft(R.drawable.ic_offers_black)
                        promoCodeDescription.text = viewState.promoCodeError
                        clearPromoCodeButton.visibility = View.VISIBLE
                    }
                    else -> {
                        promoCode.setCompoundDrawableLeft(R.drawable.ic_offers_red)
                        promoCodeDescription.text = viewState.promoCodeDescription
                        clearPromoCodeButton.visibility = View.VISIBLE
                    }
                }
                val cartItems = viewState.cartTicketItems
                // setItems receives the whole list on every Success render, and the count label
                // and the empty placeholder follow its size. For example, 3 items show "3" and
                // hide tickets_empty.
                adapter.setItems(cartItems)
                cartQuantity.text = cartItems.size.toString()
                ticketsEmpty.visibility = if (cartItems.isEmpty()) View.VISIBLE else View.GONE

                val paymentMethod = viewState.selectedPaymentMethod
                // This sum of the items feeds the Google Pay price label and the payment call. The
                // pay button label further down uses viewState.totalPrice.
                val totalPrice: Double = viewState.cartTicketItems.getTotalPrice()

                val isGooglePay: Boolean = paymentMethod?.token == "GOOGLE_PAY"
                googlePayTotalPriceTitle.visibility = if (isGooglePay) View.VISIBLE else View.GONE

                googlePayTotalPriceLabel.visibility = if (isGooglePay) View.VISIBLE else View.GONE
                googlePayTotalPriceLabel.text = totalPrice.format()

                // New listeners are built on every Success render, each holding this viewState and
                // totalPrice, so a click validates against the state that was last drawn.
                if (isGooglePay) {
                    googlePayButton.visibility = View.VISIBLE
                    payButton.visibility = View.GONE
                    googlePayButton.setOnClickListener(GooglePayClickListener(viewState, totalPrice))
                } else {
                    payButton.visibility = View.VISIBLE
                    googlePayButton.visibility = View.GONE
                    payButton.setOnClickListener(PayButtonClickListener(viewState, totalPrice))
                }

                this@CartFragment.paymentMethod.text = paymentMethod?.displayString
                    ?: requireContext().getString(R.string.cart_no_payment_methods)
                // Only a VisaCheckoutCard shows an expiry line. The when lists every PaymentMethod
                // subtype plus null, so it yields a String in every case.
                paymentMethodExpiry.text = when (paymentMethod) {
                    is VisaCheckoutCard -> {
                        getString(R.string.cart_payment_method_expiry, paymentMethod.expiryDate)
                    }
                    is CreditCard, is PayPal, is GooglePay, is None -> ""
                    null -> ""
                }
                // Without a selected method, a generic credit-card icon is shown.
                paymentMethodIcon.setImageResource(
                    if (paymentMethod != null) paymentMethod.icon else R.drawable.ic_credit_card_black
                )

                // During a pending checkout both buttons show progress, edit mode is closed, and
                // the pay, Google Pay, menu, payment-method and promo-code views stop taking
                // clicks until a state that is not pending arrives.
                if (viewState.isPendingCheckout) {
                    TransitionManager.beginDelayedTransition(payButton)
                    btnPayLabel.text = getString(R.string.cart_label_completing_purchase)
                    btnPayLabelGoogle.visibility = View.GONE
                    checkoutProgressBar.visibility = View.VISIBLE
                    checkoutProgressBarGoogle.visibility = View.VISIBLE
                    exitEditMode()
                    payButton.isClickable = false
                    googlePayButton.isClickable = false
                    menuButton.isClickable = false
                    this@CartFragment.paymentMethod.isClickable = false
                    promoCode.isClickable = false
                } else {
                    // Label choice: an empty cart shows the pay text with 0.0 formatted, a price
                    // that isFree() reports as free shows the free text, and any other price shows
                    // the formatted total.
                    TransitionManager.beginDelayedTransition(payButton)
                    when {
                        cartItems.isEmpty() -> {
                            btnPayLabel.text = getString(R.string.cart_pay, (0.0).format())
                        }
                        viewState.totalPrice.isFree() -> {
                            btnPayLabel.text = getString(R.string.cart_pay_free)
                        }
                        else -> {
                            btnPayLabel.text =
                                getString(R.string.cart_pay, viewState.totalPrice.format())
                        }
                    }
                    btnPayLabelGoogle.visibility = View.VISIBLE
                    checkoutProgressBar.visibility = View.GONE
                    checkoutProgressBarGoogle.visibility = View.GONE
                    // This also makes the pay buttons clickable again after a click disabled them
                    // and payment started, once a state that is not pending is drawn.
                    payButton.isClickable = true
                    googlePayButton.isClickable = true
                    menuButton.isClickable = true
                    this@CartFragment.paymentMethod.isClickable = true
                    promoCode.isClickable = true
                }
            }
        }
    }

    /**
     * Created only in the Success branch, so the cast to Success holds. The button stays
     * unclickable until validateAndCheckout calls onFinished on a rejected checkout, or until a
     * later render sets isClickable again.
     */
    private inner class PayButtonClickListener(
        private val cartViewState: CartViewState,
        private val totalPrice: Double
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            payButton.isClickable = false
            validateAndCheckout(cartViewState as Success, totalPrice) {
                payButton.isClickable = true
            }
        }
    }

    /**
     * Same flow as PayButtonClickListener, but it disables and re-enables googlePayButton.
     */
    private inner class GooglePayClickListener(
        private val cartViewState: CartViewState,
        private val totalPrice: Double
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            googlePayButton.isClickable = false
            validateAndCheckout(cartViewState as Success, totalPrice) {
                googlePayButton.isClickable = true
            }
        }
    }

    /**
     * Empty positive-button handlers for the validation dialogs. AlertDialog closes itself after a
     * button click, so none of them has to act.
     */
    private object LoggedOutDialogListener : DialogInterface.OnClickListener {
        override fun onClick(
            dialog: DialogInterface,
            which: Int
        ) {
        }
    }

    private object EmptyCartDialogListener : DialogInterface.OnClickListener {
        override fun onClick(
            dialog: DialogInterface,
            which: Int
        ) {
        }
    }

    private object AcceptRequirementsDialogListener : DialogInterface.OnClickListener {
        override fun onClick(
            dialog: DialogInterface,
            which: Int
        ) {
        }
    }

    private object PaymentMethodRequiredDialogListener : DialogInterface.OnClickListener {
        override fun onClick(
            dialog: DialogInterface,
            which: Int
        ) {
        }
    }

    private object PaymentErrorDialogListener : DialogInterface.OnClickListener {
        override fun onClick(
            dialog: DialogInterface,
            which: Int
        ) {
        }
    }

    /**
     * The only handler here that acts: it dismisses the dialog explicitly. The price-changed
     * dialog uses it.
     */
    private object DismissDialogListener : DialogInterface.OnClickListener {
        override fun onClick(
            dialog: DialogInterface,
            which: Int
        ) {
            dialog.dismiss()
        }
    }

    /**
     * A null message falls back to the generic purchase-error text. The extra lines let long
     * server messages show in full.
     */
    private fun showSnackbar(message: String?) {
        val snackbar = SnackbarFactory.make(
            cartLayout, message ?: getString(R.string.cart_label_purchase_error), Snackbar.LENGTH_LONG
        )
        snackbar.anchorToBottom()
        snackbar.increaseMaxLines()
        snackbar.show()
    }

    /**
     * Hides the loading view first, so the dialog does not sit above a spinner left over from the
     * refresh.
     */
    private fun showPriceChangedError() {
        loadingView.visibility = View.GONE
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.cart_price_changed_error_title))
            .setMessage(getString(R.string.cart_price_changed_error_message))
            .setPositiveButton(getString(R.string.common_label_ok), DismissDialogListener)
            .show()
    }

    /**
     * Checks run in a fixed order, and the first one that fails wins: empty cart, then not logged
     * in, then terms not accepted, then a missing payment method. Only when all of them pass is
     * the payment started.
     */
    private fun validateAndCheckout(
        cartViewState: Success,
        totalPrice: Double,
        onFinished: () -> Unit
    ) {
        // context is read once. Each rejecting branch calls onFinished and shows its dialog only
        // while the fragment still has a context.
        val context = context
        when {
            cartViewState.cartTicketItems.isEmpty() -> {
                if (context != null) {
                    onFinished()
                    AlertDialog.Builder(context)
                        .setTitle(R.string.common_label_error)
                        .setMessage(R.string.cart_items_empty_description)
                        .setPositiveButton(R.string.common_label_ok, EmptyCartDialogListener)
                        .show()
                }
            }

            !cartViewState.isLoggedIn -> {
                if (context != null) {
                    onFinished()
                    AlertDialog.Builder(context)
                        .setTitle(R.string.common_label_error)
                        .setMessage(R.string.cart_logged_out_description)
                        .setPositiveButton(R.string.common_label_ok, LoggedOutDialogListener)
                        .show()
                }
            }

            // The terms check applies only when the cart has pending items. For example,
            // hasAgreedToTerms = false with hasPendingItems = false falls through to the
            // payment-method check.
            !cartViewState.hasAgreedToTerms && cartViewState.hasPendingItems -> {
                if (context != null) {
                    onFinished()
                    AlertDialog.Builder(context)
                        .setTitle(R.string.cart_accept_requirements_title)
                        .setMessage(R.string.cart_accept_requirements_message)
                        .setPositiveButton(
                            R.string.common_label_ok,
                            AcceptRequirementsDialogListener
                        )
                        .show()
                }
            }

            // This is the only branch that does not call onFinished. The button stays unclickable
            // while the view model runs the payment, and outcomes are handled by the
            // getPaymentResults observer.
            cartViewState.selectedPaymentMethod != null -> {
                // startPayment receives the host activity as an AppCompatActivity; a host of any
                // other type makes this cast throw.
                val activity: AppCompatActivity = requireActivity() as AppCompatActivity
                viewModel.startPayment(activity, totalPrice, cartViewState.selectedPaymentMethod)
            }

            else -> {
                if (context != null) {
                    onFinished()
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.common_label_error)
                        .setMessage(R.string.cart_payment_method_required_description)
                        .setPositiveButton(
                            R.string.common_label_ok,
                            PaymentMethodRequiredDialogListener
                        )
                        .show()
                }
            }
        }
    }

    companion object
}
