/*
 * Dialog button listener with no action; a click only dismisses the dialog.
 */
package com.fentarix.buses.common.base

import android.content.DialogInterface

internal object PermissionDialogListener : DialogInterface.OnClickListener {

  override fun onClick(di: DialogInterface, i: Int) = Unit
}
