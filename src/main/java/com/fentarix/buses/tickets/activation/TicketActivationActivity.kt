/*
 * Hosts the ticket activation screen for one wallet item, whose id arrives as an Intent extra
 * built by createIntent. onCreate puts a TicketActivationFragment for that id into the container.
 * While the screen is resumed, NFC reader mode is on with a callback that ignores every tag.
 */
package com.fentarix.buses.tickets.activation

import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import com.fentarix.buses.common.base.BaseActivity
import com.oxford.bus.R

class TicketActivationActivity : BaseActivity(), NfcAdapter.ReaderCallback {

    companion object LAUNCHER {
        private const val KEY_ITEM_ID = "wallet_id"
        private const val FRAGMENT_TAG = "ticket_activation_fragment"

        /**
         * Reader mode listens for NFC-A tags only and skips the NDEF check on them.
         */
        private const val FLAGS = NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK

        fun createIntent(context: Context, walletItemId: Int): Intent {
            return Intent(context, TicketActivationActivity::class.java)
                .putExtra(KEY_ITEM_ID, walletItemId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_container)

        // If the extra is missing, -1 is read and takeIf turns it into null, so !! throws.
        val id = intent.getIntExtra(KEY_ITEM_ID, -1).takeIf { it != -1 }!!
        val fragment = TicketActivationFragment.newInstance(id)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, FRAGMENT_TAG)
            .commit()
    }

    override fun onResume() {
        super.onResume()

        // Reader mode is given NoOpTagCallback, not this activity. Tags found while resumed are
        // dropped. Without an NFC adapter the call is skipped.
        NfcAdapter.getDefaultAdapter(this)?.enableReaderMode(this, NoOpTagCallback, FLAGS, null)
    }

    override fun onTagDiscovered(tag: Tag?) {
        // ignored
    }
}
