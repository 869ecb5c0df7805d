/*
 * Stateless shared click listener that dismisses the clicked dialog, whatever button.
 */
package com.fentarix.buses.common.extension

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) = di.dismiss()
}
