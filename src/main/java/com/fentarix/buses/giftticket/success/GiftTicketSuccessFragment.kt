/*
 * Shows a message naming the recipient of a gift and then closes its activity with a fade after
 * three seconds. newInstance puts the recipient and quantity into the arguments. onViewCreated
 * reads them back to choose the message text. onStart schedules the close on the main thread, and
 * onStop cancels it.
 */
package com.fentarix.buses.giftticket.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.di.util.RxErrorHandler
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.giftticket.ParcelableRecipient
import com.oxford.bus.R
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import java.util.concurrent.TimeUnit

class GiftTicketSuccessFragment : Fragment() {

    private val message: TextView by bindView(R.id.message)

    /**
     * Holds the pending close timer so that onStop can cancel it.
     */
    private val disposables = CompositeDisposable()

    companion object {
        // The keys "recipient" and "quantity" must match the reads in onViewCreated. A fragment
        // created without this method has null arguments, and onViewCreated then throws on the !!
        // calls.
        fun newInstance(recipient: ParcelableRecipient, quantity: Int): GiftTicketSuccessFragment {
            return GiftTicketSuccessFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("recipient", recipient)
                    putInt("quantity", quantity)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gift_ticket_success, container, false)
    }

    override fun onStart() {
        super.onStart()

        // Closes the screen three seconds after it is shown.
        disposables.add(
                Completable.complete()
                        .delay(3, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                Action {
                                    // activity is null once the fragment is detached, and the safe
                                    // calls then skip both steps.
                                    activity?.finish()
                                    // Must run after finish so that the fade pair replaces the
                                    // default exit animation for this close.
                                    activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                                },
                                FunctionConsumer(RxErrorHandler::reportError)
                        )
        )
    }

    override fun onStop() {
        super.onStop()
        // Disposes a delay that has not fired yet, so the activity is not finished while the
        // fragment is stopped. The next onStart starts a full three seconds again.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recipient = arguments!!.getParcelable<ParcelableRecipient>("recipient")!!
        // A missing quantity reads as 0, which gives the single-ticket text just as 1 does. Only 2
        // or more selects the multiple-ticket text.
        val quantity = arguments!!.getInt("quantity", 0)

        message.text =
                if (quantity > 1) {
                    getString(R.string.gift_ticket_multiple_sent_to, recipient.fullName)
                } else {
                    getString(R.string.gift_ticket_sent_to, recipient.fullName)
                }
    }
}
