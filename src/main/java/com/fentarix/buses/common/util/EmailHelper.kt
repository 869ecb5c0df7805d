/*
 * Opens a chooser for a prefilled send intent addressed to one recipient. The message body joins
 * the help description and getDeviceInfo() with a blank line. When no address is given, or no
 * activity can take the intent, an error snackbar appears on the passed view instead. The
 * EmailHelper object forwards to the top-level function unchanged.
 */
package com.fentarix.buses.common.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import com.fentarix.buses.common.base.SnackbarFactory
import com.oxford.bus.R

fun sendEmail(context: Context, emailSubject: String, emailAddress: String?, toolbar: View) {
    if (emailAddress == null) {
        SnackbarFactory.make(toolbar, R.string.fragment_contact_us_email_error).show()
        return
    }

    val emailIntent = Intent(Intent.ACTION_SEND)
    emailIntent.type = "plain/text"
    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject)
    emailIntent.putExtra(
        Intent.EXTRA_TEXT,
        context.getString(R.string.help_email_description) +
                "\n\n" +
                getDeviceInfo()
    )

    // The chooser opens only when some default activity resolves the send intent. Otherwise the
    // user sees the same error as for a missing address.
    if (context.packageManager.resolveActivity(emailIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
        context.startActivity(
            Intent.createChooser(
                emailIntent,
                context.getString(R.string.fragment_contact_us_email_popup_helper)
            )
        )
    } else {
        SnackbarFactory.make(toolbar, R.string.fragment_contact_us_email_error).show()
    }
}

object EmailHelper {
    fun sendEmail(context: Context, emailSubject: String, emailAddress: String?, toolbar: View) =
        com.fentarix.buses.common.util.sendEmail(context, emailSubject, emailAddress, toolbar)
}
