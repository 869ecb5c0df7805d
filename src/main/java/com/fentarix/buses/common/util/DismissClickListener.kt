/*
 * A shared listener that dismisses the clicked dialog and ignores the position.
 */
package com.fentarix.buses.common.util

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, position: Int) = dialog.dismiss()
}
