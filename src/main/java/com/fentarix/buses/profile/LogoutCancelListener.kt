/*
 * Handles the cancel button of the logout confirmation dialog: it closes the dialog and logs the
 * cancel event, through one shared instance.
 */
package com.fentarix.buses.profile

import android.content.DialogInterface
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger

internal class LogoutCancelListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        AnalyticsLogger.logEvent(AnalyticsEvent.PROFILE_LOGOUT_CANCEL)
    }

    companion object {
        val instance = LogoutCancelListener()
    }
}
