package com.fentarix.buses.common.util

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.oxford.bus.R

/**
 * Generates and displays a dialog informing the user that navigation is blocked. This provides
 * an option for the user to email customer support for assistance.
 *
 * @param context Context of current view.
 * @param rootView View passed on when emailing customer support.
 * @param customerSupportEmail Customer support email.
 */
fun showNavigationBlockedDialog(
    context: Context,
    rootView: ViewGroup,
    customerSupportEmail: String
) {
    // Construct the dialog
    val alertDialogBuilder = AlertDialog.Builder(context)

    alertDialogBuilder.setTitle(context.getString(R.string.navigation_blocked_dialog_title))
    alertDialogBuilder.setMessage(context.getString(R.string.navigation_blocked_dialog_message))
    alertDialogBuilder.setPositiveButton(context.getString(R.string.navigation_blocked_dialog_support)) { dialog, _ ->
        // Close the dialog and send an email to customer support
        dialog.dismiss()
        val subject = context.getString(R.string.login_need_help_email_subject)
        EmailHelper.sendEmail(context, subject, customerSupportEmail, rootView)
    }
    alertDialogBuilder.setNegativeButton(context.getString(R.string.cancel), DismissClickListener)
    // Show the dialog
    alertDialogBuilder.show()
}
