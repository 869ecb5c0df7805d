/*
 * Shows the user's payment methods and lets them pick a default or delete methods. It watches the
 * view model: Loading shows the spinner, Success fills the adapter, errors show a message, and a
 * true successSubject tells the host through Listener. Started with select_mode true, the toolbar
 * menu and the action mode are blocked, and a tap on a non-default row asks for it to become the
 * default. Otherwise, a long press or the "more" menu starts an ActionMode whose callback puts the
 * adapter into select mode and deletes the checked rows.
 */
package com.fentarix.buses.paymentmethods.editpaymentmethods

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import com.fentarix.buses.common.base.SnackbarFactory
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.getErrorMessage
import com.fentarix.buses.common.util.adapter.OnItemClickListener
import com.fentarix.buses.common.util.adapter.OnItemLongClickListener
import com.fentarix.buses.paymentmethods.BasePaymentFragment
import com.fentarix.buses.paymentmethods.addpaymentmethod.AddPaymentMethodActivity
import com.fentarix.buses.paymentmethods.editpaymentmethods.PaymentMethodsItem.MethodItem
import com.fentarix.buses.paymentmethods.editpaymentmethods.viewholder.PaymentMethodViewHolder
import com.google.android.material.snackbar.Snackbar
import com.oxford.bus.R

class EditPaymentMethodsFragment : BasePaymentFragment<EditPaymentMethodsViewModel>() {

    companion object {
        /**
         * The "select_mode" key must match the one read in onActivityCreated.
         */
        fun newInstance(selectMode: Boolean) = EditPaymentMethodsFragment().apply {
            val args = Bundle()
            args.putBoolean("select_mode", selectMode)
            arguments = args
        }
    }

    override val layoutId = R.layout.fragment_edit_payment_methods
    override val viewModelClass = EditPaymentMethodsViewModel::class.java

    /**
     * Set in onAttach and cleared in onDetach, so callbacks after detach do nothing.
     */
    private var listener: Listener? = null
    /**
     * Built in onActivityCreated. The action mode callback uses it, so an action mode must not
     * start before then.
     */
    private lateinit var adapter: EditPaymentMethodsAdapter

    override fun getRoot(): View = loadingView
    override fun getSnackbarView(): View = rootView

    interface Listener {
        fun onSelectionDone()
    }

    private var selectMode = false
    private var actionMode: ActionMode? = null
    /**
     * Ties the action mode's life to the adapter's select mode. Creating the mode turns selection
     * on. Destroying it, whether by finish after a delete or by the user closing it, turns
     * selection off and clears it.
     */
    private val actionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            adapter.setSelectMode(true)
            mode.menuInflater.inflate(R.menu.menu_payment_methods_action_mode, menu)
            return true
        }

        // Returning false means the menu is left unchanged after it is created.
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false

        override fun onActionItemClicked(mode: ActionMode, menuItem: MenuItem): Boolean {
            // Each selected MethodItem is sent to the view model and then dropped from the adapter
            // at once, so the list shrinks without waiting for a reply. Selected header or add
            // rows are skipped. The GOOGLE_PAY token goes to deactivateGooglePay instead of
            // deletePaymentMethod.
            if (menuItem.itemId == R.id.delete) {
                // Highest first: each removal shifts only the rows below it.
                adapter.selectedPositions.sortedDescending().forEach { position ->
                    adapter.items[position].let {
                        if (it is MethodItem) {
                            if (it.token == "GOOGLE_PAY") {
                                viewModel.deactivateGooglePay()
                            } else {
                                viewModel.deletePaymentMethod(it.token)
                            }
                            adapter.removeItem(position)
                        }
                    }
                }
                // Finishing fires onDestroyActionMode, which clears the selection.
                mode.finish()
            }
            // Every click is reported as handled, including items other than delete.
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            adapter.setSelectMode(false)
        }
    }

    private val rootView by bindView<View>(R.id.root_layout)
    private val loadingView by bindView<View>(R.id.loading_view)
    private val toolbar by bindView<Toolbar>(R.id.toolbar)
    private val recyclerView by bindView<RecyclerView>(R.id.recycler_view)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no arguments, the screen falls back to normal edit mode.
        selectMode = arguments?.getBoolean("select_mode") ?: false

        // In select mode the menu is never inflated, so no "more" item exists.
        if (!selectMode) {
            toolbar.inflateMenu(R.menu.menu_payment_methods)
            toolbar.setOnMenuItemClickListener { menuItem ->
                return@setOnMenuItemClickListener when (menuItem.itemId) {
                    R.id.more -> {
                        // Stops a second action mode from starting while one is already selecting.
                        if (!selectMode && !adapter.isSelectMode()) {
                            actionMode = (requireActivity() as AppCompatActivity)
                                    .startSupportActionMode(actionModeCallback)
                        }
                        true
                    }
                    else -> false
                }
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.itemAnimator = null

        adapter = EditPaymentMethodsAdapter(requireContext()).apply {
            // This is tied to the add_card_button view id. It opens the add screen and logs the
            // analytics event.
            setOnItemClickListener(R.id.add_card_button, object : OnItemClickListener<RecyclerView.ViewHolder> {
                override fun onItemClick(holder: RecyclerView.ViewHolder) {
                    openAddPaymentMethod()
                    AnalyticsLogger.logEvent(AnalyticsEvent.PAYMENT_METHODS_ADD_PAYMENT_METHOD)
                }
            })
            setOnItemClickListener(object : OnItemClickListener<RecyclerView.ViewHolder> {
                override fun onItemClick(holder: RecyclerView.ViewHolder) {
                    when (holder) {
                        is PaymentMethodViewHolder -> {
                            // In select mode, a tap toggles the row, and a removable row also
                            // shows the Visa Checkout help. Outside select mode, tapping the row
                            // that is already the default does nothing. Any other row shows
                            // progress and asks for the default, passing selectMode on.
                            if (isSelectMode()) {
                                if (holder.isRemovable) showVisaCheckoutHelp()
                                toggleSelection(holder.adapterPosition)
                            } else if (!holder.isDefault) {
                                holder.showProgress()
                                if (holder.token == "GOOGLE_PAY") {
                                    viewModel.setGooglePayDefault()
                                } else {
                                    viewModel.setDefaultPaymentMethod(holder.token, selectMode)
                                }
                            }
                        }
                    }
                }
            })
            setOnItemLongClickListener(object : OnItemLongClickListener<RecyclerView.ViewHolder> {
                override fun onItemLongClick(holder: RecyclerView.ViewHolder): Boolean {
                    // Only starts selecting when the screen was not opened in select mode and no
                    // selection is running. The pressed row becomes the first one selected.
                    if (!selectMode && !isSelectMode() && holder is PaymentMethodViewHolder) {
                        // The position is read before startSupportActionMode, because creation
                        // calls setSelectMode. Its notifyDataSetChanged makes adapterPosition
                        // report NO_POSITION until the next layout.
                        val position = holder.adapterPosition
                        actionMode = (requireActivity() as AppCompatActivity)
                                .startSupportActionMode(actionModeCallback)
                        toggleSelection(position)
                        if (holder.isRemovable) showVisaCheckoutHelp()
                        return true
                    }
                    // Returning false leaves the long press unconsumed.
                    return false
                }
            })
        }
        recyclerView.adapter = adapter

        // Each token from the view model starts the Braintree flow.
        viewModel.stringLiveData.observe(this, Observer { token ->
            startBraintreeFlow(token)
        })

        viewModel.viewStateLiveData.observe(this, Observer { state ->
            val success = state is PaymentMethodsState.Success
            recyclerView.visibility = if (success) View.VISIBLE else View.GONE
            loadingView.visibility = if (state is PaymentMethodsState.Loading) View.VISIBLE else View.GONE
            if (success) {
                adapter.storeItems((state as PaymentMethodsState.Success).items)
            }
        })

        viewModel.errorSubject.observe(this, Observer { error ->
            showError(error.getErrorMessage())
        })

        // Only a true event reaches the host; false is ignored.
        viewModel.successSubject.observe(this, Observer { event ->
            if (event) {
                listener?.onSelectionDone()
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement Listener.
        listener = context as Listener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * The snackbar's open action finishes any running action mode, which clears the selection,
     * before it launches Visa Checkout.
     */
    private fun showVisaCheckoutHelp() {
        val snackbar = SnackbarFactory.make(recyclerView, R.string.payment_methods_visa_checkout_help_description, Snackbar.LENGTH_LONG)
        snackbar.setAction(R.string.common_label_open, object : View.OnClickListener {
            override fun onClick(view: View?) {
                actionMode?.finish()
                launchVisaCheckout()
            }
        })

        snackbar.show()
    }

    private fun openAddPaymentMethod() {
        startActivity(AddPaymentMethodActivity.createIntent(requireContext()))
    }
}
