/*
 * Supplies a one-year list of days for a flipper, where each position is a day offset from the
 * moment the adapter was built. getView labels the first week by weekday name only, and later days
 * with weekday, day number and short month. Callers use dateAt to turn a displayed position back
 * into a date.
 */
package com.fentarix.buses.journeyplanner.selectroute.selectdatetime

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.oxford.bus.R
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import java.util.Locale

class DayAdapter(context: Context) :
    ArrayAdapter<String>(context, R.layout.view_day_item) {
    /**
     * This is captured once, so every position keeps this instant's time of day; dateAt(3) is
     * exactly three days later.
     */
    private val now = ZonedDateTime.now()

    override fun getCount(): Int = 365

    fun dateAt(position: Long): ZonedDateTime {
        return now.plusDays(position)
    }

    private fun dateLabel(date: ZonedDateTime): String {
        val formatter = DateTimeFormatter.ofPattern("d MMM")
        return "${weekdayName(date)}, ${date.format(formatter)}"
    }

    private fun weekdayName(date: ZonedDateTime): String {
        return date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView
            ?: LayoutInflater.from(parent.context)
                .inflate(R.layout.view_day_item, parent, false)
        val date = dateAt(position.toLong())
        (view as TextView).text =
            if (position < 7) weekdayName(date) else
            dateLabel(date)
        return view
    }
}
