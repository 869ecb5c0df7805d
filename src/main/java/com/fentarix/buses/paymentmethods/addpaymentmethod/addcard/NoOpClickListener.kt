/*
 * Supplies a dialog button listener that does nothing, so tapping the button only dismisses the
 * dialog.
 */
package com.fentarix.buses.paymentmethods.addpaymentmethod.addcard

import android.content.DialogInterface

internal object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
