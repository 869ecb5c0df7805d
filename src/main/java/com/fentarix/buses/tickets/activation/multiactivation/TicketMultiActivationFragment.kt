/*
 * Shows a dialog that lets the user choose how many tickets to activate, either for a single
 * ticket id or for a wallet item id, both read from the fragment arguments. Once the activity is
 * created, the fragment gets the view model, passes it whichever id is present, and observes its
 * state. Each state switches between the loading, quantity-picker and no-tickets panels;
 * completion or an error dismisses the dialog, and an error is then shown in a separate dialog.
 * The chosen count is kept in selectedQuantity: the plus and minus buttons change it,
 * updateQuantity clamps it to the available range, and the activate button sends it to the view
 * model.
 */
package com.fentarix.buses.tickets.activation.multiactivation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.getErrorMessage
import com.fentarix.buses.common.extension.setClickListener
import com.fentarix.buses.common.extension.showDialog
import com.fentarix.buses.common.extension.toZonedDateTime
import com.fentarix.buses.common.util.ValidityDurationFormatter
import com.fentarix.buses.tickets.activation.multiactivation.TicketMultiActivationViewModel.ViewState
import com.fentarix.buses.tickets.activation.state.TicketValidator
import com.oxford.bus.R
import javax.inject.Inject
import org.threeten.bp.format.DateTimeFormatter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.di.component.fragment.FragmentInjector
import app.di.component.viewmodel.ViewModelFactory
import app.ticket.ui.toMessage

class TicketMultiActivationFragment : DialogFragment() {

    companion object {
        /**
         * Stores the id under "ticketId", which the ticketId property reads back; activating then
         * goes through activateWalletTickets.
         */
        fun newInstanceForTicket(ticketId: Int): TicketMultiActivationFragment {
            return TicketMultiActivationFragment().apply {
                arguments = Bundle().apply {
                    putInt("ticketId", ticketId)
                }
            }
        }

        /**
         * Stores the id under "walletItemId", which is used only when no ticket id is present;
         * activating then goes through activateCarnetTickets.
         */
        fun newInstanceForWalletItem(walletItemId: Int): TicketMultiActivationFragment {
            return TicketMultiActivationFragment().apply {
                arguments = Bundle().apply {
                    putInt("walletItemId", walletItemId)
                }
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var viewModel: TicketMultiActivationViewModel

    /**
     * These views are read only from onViewCreated onward, after the layout from onCreateView
     * exists.
     */
    private val multiActivationView: View by bindView(R.id.multi_activation_view)
    private val emptyView: View by bindView(R.id.empty_view)
    private val loadingView: View by bindView(R.id.loading_view)
    private val description: TextView by bindView(R.id.description)
    private val ticketsQuantity: TextView by bindView(R.id.tickets_quantity)
    private val ticketsLabel: View by bindView(R.id.tickets_label)
    private val quantityPicker: View by bindView(R.id.quantity_picker)
    private val minusButton: View by bindView(R.id.minus_container)
    private val plusButton: View by bindView(R.id.plus_container)
    private val quantity: TextView by bindView(R.id.quantity)
    private val activateButton: View by bindView(R.id.btn_activate)
    private val cancelButton: View by bindView(R.id.btn_cancel)
    private val emptyOkButton: View by bindView(R.id.btn_empty_ok)

    /**
     * Both formatters are applied to the same expiry value in bindContent, giving the description
     * its date part and its time part.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("EEE dd MMM yyyy")
    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    // -1 marks a missing argument
    private val ticketId: Int? by lazy {
        // A missing key gives -1 and takeIf turns it into null; with no arguments at all the
        // result is null as well.
        arguments?.getInt("ticketId", -1).takeIf { it != -1 }
    }

    private val walletItemId: Int? by lazy {
        arguments?.getInt("walletItemId", -1).takeIf { it != -1 }
    }

    /**
     * Starts at 1 and is changed by the plus and minus buttons; updateQuantity keeps it in range,
     * and the activate click reads it.
     */
    private var selectedQuantity = 1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting here fills viewModelFactory before onActivityCreated uses it.
        FragmentInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsLogger.logEvent(AnalyticsEvent.WALLET_ACTIVATE_TICKET_ASK)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ticket_multi_activation, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is created through the injected factory and scoped to this fragment;
        // adding it as a lifecycle observer lets it receive this fragment's lifecycle events.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[TicketMultiActivationViewModel::class.java]
        lifecycle.addObserver(viewModel)

        // The ticket id is checked first; if neither id is present, no setter is called.
        if (ticketId != null) {
            viewModel.setTicketId(ticketId!!)
        } else if (walletItemId != null) {
            viewModel.setWalletItemId(walletItemId!!)
        }

        // Every state sets all three panel flags, so at most one panel is visible; Completed and
        // the error state hide all three.
        viewModel.state.observe(this, Observer {
            loadingView.isVisible = it is ViewState.Loading
            multiActivationView.isVisible = it is ViewState.MultiActivation
            emptyView.isVisible = it is ViewState.NoTickets

            if (it is ViewState.Completed) {
                dismiss()
            } else if (it is ViewState.MultiActivation) {
                // With exactly one ticket available, the counter, label and picker are hidden, and
                // updateQuantity keeps the selection at 1.
                val units = it.numTicketsAvailableForActivation > 1
                ticketsQuantity.isVisible = units
                ticketsLabel.isVisible = units
                quantityPicker.isVisible = units
                bindContent(it)
            } else if (it is ViewState.MultiActivationError) {
                dismiss()

                when (val error = it.error) {
                    is TicketValidator.ActivationError -> {
                        val context = requireContext()
                        val message = error.toMessage(context)
                        // Only activation errors are logged to analytics; any other error uses
                        // getErrorMessage and falls back to the generic text when that returns
                        // null.
                        AnalyticsLogger.logEventError(AnalyticsEvent.WALLET_ACTIVATE_TICKET_ERROR, message)
                        showDialog(context, message)
                    }

                    else -> {
                        val context = requireContext()
                        val message = error.getErrorMessage() ?: getString(R.string.error_text_generic)
                        showDialog(context, message)
                    }
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to full width while the height wraps its content; nothing
        // happens if there is no dialog.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Listeners are replaced each time a MultiActivation state arrives, so they use that state's
     * ticketsAvailable.
     */
    private fun bindContent(viewState: ViewState.MultiActivation) {
        val ticketsAvailable = viewState.numTicketsAvailableForActivation
        val expiryDate = viewState.ticketExpiryDate.toZonedDateTime()
        description.text = getString(
            R.string.ticket_activation_text_activate_warning,
            ValidityDurationFormatter.formatValidityDuration(
                context = context!!,
                minutes = viewState.expiryInMinutes
            ),
            expiryDate.format(dateFormatter),
            expiryDate.format(timeFormatter)
        )
        // Runs right away so an earlier selection is clamped to the new availability, for example
        // 4 becomes 2 when only 2 are left.
        updateQuantity(ticketsAvailable)

        plusButton.setOnClickListener {
            // The counter is raised first and updateQuantity then clamps it, so going past the
            // maximum is undone at once.
            selectedQuantity++
            updateQuantity(ticketsAvailable)
        }

        minusButton.setOnClickListener {
            selectedQuantity--
            updateQuantity(ticketsAvailable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading panel shows until the first state arrives through the observer.
        loadingView.isVisible = true
        // Sends the current selection; the result comes back through the state observer as
        // Completed or as an error. The event is logged after the request whatever the outcome.
        activateButton.setClickListener {
            if (ticketId != null) {
                viewModel.activateWalletTickets(ticketId!!, selectedQuantity)
            } else if (walletItemId != null) {
                viewModel.activateCarnetTickets(walletItemId!!, selectedQuantity)
            }
            AnalyticsLogger.logEvent(AnalyticsEvent.WALLET_ACTIVATE_TICKET)
        }

        cancelButton.setOnClickListener {
            dismiss()
            AnalyticsLogger.logEvent(AnalyticsEvent.WALLET_ACTIVATE_TICKET_CANCEL)
        }

        emptyOkButton.setOnClickListener {
            dismiss()
        }
    }

    private fun updateQuantity(maxQuantity: Int) {
        // maxQuantity must be at least 1, or coerceIn throws. For example, a selection of 5 with 3
        // available shows and keeps 3.
        val clampedQuantity = selectedQuantity.coerceIn(1, maxQuantity)
        selectedQuantity = clampedQuantity
        quantity.text = clampedQuantity.toString()

        // For example, with 3 of 3 selected, minus stays enabled and plus is disabled; with 1 of
        // 1, both are disabled.
        minusButton.isEnabled = clampedQuantity > 1
        plusButton.isEnabled = clampedQuantity < maxQuantity
        // The counter text is given the selected count first and the maximum second, for example 2
        // and 5.
        ticketsQuantity.text = getString(
            R.string.ticket_activation_label_activate_multiple_tickets_counter,
            clampedQuantity, maxQuantity
        )
    }
}
