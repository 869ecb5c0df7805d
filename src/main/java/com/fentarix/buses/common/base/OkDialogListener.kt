/*
 * Dialog button listener with no action, so OK only closes the dialog.
 */
package com.fentarix.buses.common.base

import android.content.DialogInterface

internal object OkDialogListener : DialogInterface.OnClickListener {

  override fun onClick(di: DialogInterface, i: Int) = Unit

}
