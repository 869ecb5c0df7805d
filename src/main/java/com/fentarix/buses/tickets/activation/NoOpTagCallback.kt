/*
 * Reader-mode callback that drops every discovered NFC tag.
 */
package com.fentarix.buses.tickets.activation

import android.nfc.NfcAdapter
import android.nfc.Tag

internal object NoOpTagCallback : NfcAdapter.ReaderCallback {
    override fun onTagDiscovered(tag: Tag?) {
        // ignored
    }
}
