package com.fentarix.buses.giftticket

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fentarix.buses.common.base.BaseActivity
import com.fentarix.buses.giftticket.addgiftrecipient.AddGiftRecipientFragment
import com.fentarix.buses.giftticket.confirmgiftrecipient.ConfirmGiftRecipientFragment
import com.fentarix.buses.giftticket.success.GiftTicketSuccessFragment
import com.oxford.bus.R

/**
 * Host activity responsible for swapping fragments as the user progresses through the gift ticket user journey.
 *
 * Initially shows [AddGiftRecipientFragment].
 * Once a recipient has been selected, the fragment will be swapped with [ConfirmGiftRecipientFragment]
 * so that the user can confirm who they are about to gift the ticket to.
 *
 * Once the recipient has been confirmed, [GiftTicketSuccessFragment] will be shown.
 */
internal class GiftTicketActivity : BaseActivity(), AddGiftRecipientFragment.RecipientSelectionListener,
    ConfirmGiftRecipientFragment.Callback {
    /**
     * Requires the int array extra set by newIntent; if it is absent, the first access throws.
     */
    private val walletItemIds: List<Int> by lazy { intent.getIntArrayExtra(KEY_WALLET_ITEM_IDS)!!.asList() }

    /**
     * Lazy so that every return to the first step reuses this one instance instead of building a
     * new fragment.
     */
    private val addGiftRecipientFragment: AddGiftRecipientFragment by lazy { AddGiftRecipientFragment.newInstance(walletItemIds = walletItemIds) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_ticket)
        // Only on first creation; after recreation the fragment manager restores whichever step
        // was showing.
        if (savedInstanceState == null) {
            showAddGiftRecipientFragment()
        }
    }

    private fun showAddGiftRecipientFragment() {
        replaceFragment("AddGiftRecipientFragment") { addGiftRecipientFragment }
    }

    override fun onNavigateBack() {
        showAddGiftRecipientFragment()
    }

    /** Reuses the fragment already added under [tag], otherwise creates it with [fragment]. */
    private fun replaceFragment(tag: String, fragment: () -> Fragment): Boolean {
        val addGiftRecipientFragment =
            supportFragmentManager.findFragmentByTag(tag) ?: fragment.invoke()
        // Nothing is added to the back stack, so system back leaves the activity; only
        // onNavigateBack returns to the first step.
        supportFragmentManager.beginTransaction()
            .replace(R.id.activity_container, addGiftRecipientFragment, tag)
            .commit()
        return true
    }

    override fun onRecipientSelected(recipient: ParcelableRecipient) {
        replaceFragment("ConfirmGiftRecipientFragment") {
            ConfirmGiftRecipientFragment.newInstance(
                walletItemIds,
                recipient
            )
        }
    }

    override fun onRecipientConfirmed(recipient: ParcelableRecipient, ticketCount: Int) {
        replaceFragment("GiftTicketSuccessFragment") {
            GiftTicketSuccessFragment.newInstance(
                recipient,
                ticketCount
            )
        }
    }


    companion object IntentFactory {
        private const val KEY_WALLET_ITEM_IDS = "walletItemIds"

        fun newIntent(
            context: Context,
            ticketIds: List<Int>
        ) = Intent(context, GiftTicketActivity::class.java).apply {
            // Stored as an IntArray because getIntArrayExtra reads it back; the List is rebuilt in
            // walletItemIds.
            putExtra(KEY_WALLET_ITEM_IDS, ticketIds.toIntArray())
        }
    }
}
