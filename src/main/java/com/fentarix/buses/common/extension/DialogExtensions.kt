/*
 * Shows an AlertDialog with the message, an optional title (empty by default) and an OK button
 * that dismisses it.
 */
package com.fentarix.buses.common.extension

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.oxford.bus.R

fun showDialog(context: Context, message: String, title: String = "") {
    val builder = AlertDialog.Builder(context)
    builder.setTitle(title)
    builder.setMessage(message)
    builder.setPositiveButton(R.string.common_label_ok, DismissClickListener)
    builder.show()
}
