/*
 * Shows a confirmation dialog for activating one wallet item, fills its text from that item's
 * ticket and reports the user's choice. The id comes from the arguments written by newInstance.
 * onAttach injects the factory, then onActivityCreated gets the view model, hands it the id and
 * observes activationResult. Each result rewrites the warning text with the remaining validity and
 * the expiry date and time. Pressing activate hands the id to the ActivationListener, which the
 * caller sets and onDestroy clears, and each outcome is logged as an analytics event.
 */
package com.fentarix.buses.tickets.activation.singleactivation

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.di.component.fragment.FragmentInjector
import app.di.component.viewmodel.ViewModelFactory
import app.build.di.getNowUtc
import com.fentarix.buses.common.extension.toLondonZone
import com.fentarix.buses.common.util.ValidityDurationFormatter
import com.oxford.bus.R
import javax.inject.Inject
import timber.log.Timber
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

class TicketSingleActivationFragment : DialogFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: TicketSingleActivationViewModel

    var listener: ActivationListener? = null

    /**
     * Throws if the arguments lack the id or hold -1, so the fragment must be created through
     * newInstance.
     */
    private val walletItemId: Int by lazy {
        arguments?.getInt(ARG_WALLET_ITEM_ID, -1).takeIf { it != -1 }!!
    }

    private val dateFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("EEE dd MMM yyyy")

    private val timeFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("HH:mm")

    /**
     * Looked up in the dialog's view, so it must first be read after onCreateDialog has built the
     * dialog, as it is in the activationResult observer.
     */
    private val content: TextView by lazy {
        dialog?.findViewById<TextView>(R.id.content)!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(this, viewModelFactory)[TicketSingleActivationViewModel::class.java]
        lifecycle.addObserver(viewModel)
        // Runs again when the fragment is recreated with the same view model; the view model
        // ignores a repeated id.
        viewModel.setWalletItemId(walletItemId)

        // Fires for each new ticket value and replaces the whole warning text.
        viewModel.activationResult.observe(this) { userTicket ->
            val context = requireContext()

            // The remaining validity is counted in whole minutes from now to the expiry. For
            // example, now 10:00 and expiry 12:30 UTC give 150, which ValidityDurationFormatter
            // turns into text. The date and time are formatted after toLondonZone.
            val now = getNowUtc()
            val effectiveExpiryDate = userTicket.effectiveExpiryDate

            content.text =
                context.getString(
                    R.string.ticket_activation_text_activate_warning,
                    ValidityDurationFormatter.formatValidityDuration(
                        context,
                        now.until(effectiveExpiryDate, ChronoUnit.MINUTES)
                    ),
                    toLondonZone(effectiveExpiryDate).format(dateFormatter),
                    toLondonZone(effectiveExpiryDate).format(timeFormatter)
                )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Must run before onActivityCreated reads viewModelFactory.
        FragmentInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logged on every fragment creation, including recreation.
        AnalyticsLogger.logEvent(AnalyticsEvent.WALLET_ACTIVATE_TICKET_ASK)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The listener is not saved with the fragment, so callers must set it again on a recreated
        // instance.
        listener = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        return AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.ticket_activation_label_activate_ticket))
            .setView(R.layout.dialog_ticket_single_activation_content)
            .setPositiveButton(R.string.ticket_activation_label_activate) { _, _ ->

                listener?.onActivateTicket(walletItemId) ?: Timber.d("Ticket single activation listener not attached")

                // Logged whether or not a listener is attached; with none, the click only writes a
                // debug log.
                AnalyticsLogger.logEvent(AnalyticsEvent.WALLET_ACTIVATE_TICKET)
            }
            .setNegativeButton(R.string.cancel, CancelClickListener)
            .show()
    }

    /**
     * Holds no state, so one object serves every dialog; cancel only records an analytics event.
     */
    private object CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            AnalyticsLogger.logEvent(AnalyticsEvent.WALLET_ACTIVATE_TICKET_CANCEL)
        }
    }

    interface ActivationListener {
        fun onActivateTicket(walletItemId: Int)
    }


    companion object Factory {

        private const val ARG_WALLET_ITEM_ID = "walletItemId"

        /**
         * The id goes into the arguments bundle so it survives the fragment being recreated.
         */
        fun newInstance(walletItemId: Int) =
            TicketSingleActivationFragment().apply {
                arguments = Bundle().apply { putInt(ARG_WALLET_ITEM_ID, walletItemId) }
            }
    }
}
