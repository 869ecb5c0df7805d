/*
 * Turns a duration in minutes into one coarse localized label, choosing the unit by thresholds;
 * the object exposes the same function.
 */
package com.fentarix.buses.common.util

import android.content.Context
import com.oxford.bus.R

/**
 * Units are integer-divided, so 150 minutes gives 2 hours, exactly 10080 gives 7 days, 200000
 * gives 4 months of 40320 minutes (four weeks), and 500000 to 530000 is one year.
 */
fun formatValidityDuration(context: Context, minutes: Long): String {
    return when {
        minutes < 1 -> context.resources.getString(R.string.less_than_minute, 1)
        minutes < 60 -> context.resources.getString(R.string.minute, minutes)
        minutes < 1440 -> context.resources.getString(R.string.hour, minutes / 60)
        minutes <= 10080 -> context.resources.getString(R.string.day, minutes / 1440)
        minutes <= 120960 -> context.resources.getString(R.string.week, minutes / 10080)
        minutes < 500000 -> context.resources.getString(R.string.month, minutes / 40320)
        minutes in 500000..530000 -> context.resources.getString(R.string.ticket_activation_duration_one_year_label)
        else -> context.resources.getString(R.string.more_than_year, 1)
    }
}

object ValidityDurationFormatter {
    fun formatValidityDuration(context: Context, minutes: Long): String =
        com.fentarix.buses.common.util.formatValidityDuration(context, minutes)
}
