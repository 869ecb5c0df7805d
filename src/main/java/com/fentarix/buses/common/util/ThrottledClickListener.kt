/*
 * Forwards clicks to the callback but drops any click within intervalMillis of the last forwarded
 * one; dropped clicks do not restart the interval.
 */
package com.fentarix.buses.common.util

import android.os.SystemClock
import android.view.View

class ThrottledClickListener(
    private var intervalMillis: Int = 400,
    private val onCLick: (view: View) -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0L

    override fun onClick(v: View) {
        if ((SystemClock.elapsedRealtime() - lastClickTime) < intervalMillis) {
            return
        }
        // The interval is measured on elapsedRealtime, so wall-clock changes do not affect it.
        lastClickTime = SystemClock.elapsedRealtime()
        onCLick(v)
    }
}
