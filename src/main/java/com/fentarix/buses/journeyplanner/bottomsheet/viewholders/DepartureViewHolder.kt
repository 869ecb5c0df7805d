/*
 * Binds one line's departures from a stop: line number and colours, destination, the next
 * departure, up to three later ones and a tracked marker. The departure list is read in order. Its
 * first entry drives the headline time and the tracked check, and entries two to four fill the
 * next-departures text. joinDepartures turns a list into text. It uses minutes when every entry is
 * monitored and under an hour away, and clock times from formatTime otherwise. A row tap reports
 * the destination and journeyRef to the optional listener.
 */
package com.fentarix.buses.journeyplanner.bottomsheet.viewholders

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.build.di.toUtcLocalDateTime
import app.ticket.ui.isLightColor
import com.fentarix.buses.common.extension.parseColorOrDefault
import com.fentarix.buses.common.extension.toVisibility
import com.fentarix.buses.common.extension.utcToSystemZone
import com.fentarix.buses.journeyplanner.bottomsheet.SearchResultsAdapter
import com.fentarix.buses.journeyplanner.bottomsheet.StopDeparture
import com.fentarix.buses.journeyplanner.bottomsheet.StopDepartureItem
import com.oxford.bus.R
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

/**
 * View holder for a search result for a bus departure from Stop Details
 */
class DepartureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val destinationNameView: TextView = view.findViewById(R.id.destination_name)
    private val timeRemainingView: TextView = view.findViewById(R.id.time_remaining)
    private val nextDeparturesView: TextView = view.findViewById(R.id.next_departures)
    private val lineNumberView: TextView = view.findViewById(R.id.line_number)
    private val lineInfoView: ViewGroup = view.findViewById(R.id.line_info)
    private val trackedIcon: ImageView = view.findViewById(R.id.tracked)

    private val originIcon: ImageView = view.findViewById(R.id.origin_icon)
    /**
     * Departures less than 24 hours away show only the hour and minute; later ones also show the
     * day and month.
     */
    private val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    private val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM HH:mm")

    fun bind(departure: StopDepartureItem, clickListener: SearchResultsAdapter.SearchResultsListener?) {
        val lineColor = itemView.context.parseColorOrDefault(departure.routeColor)
        // The text colour names textColorPrimary as its default, while the line colour relies on
        // the default that parseColorOrDefault picks itself.
        val textColor = itemView.context.parseColorOrDefault(departure.routeTextColor, R.color.textColorPrimary)

        lineNumberView.text = departure.lineNumber
        lineNumberView.setTextColor(textColor)

        destinationNameView.text = departure.destinationName

        originIcon.imageTintList = ColorStateList.valueOf(textColor)
        lineInfoView.backgroundTintList = ColorStateList.valueOf(lineColor)

        // A light line colour gets the dark bus icon and a dark one gets the white icon, so the
        // icon stays readable on lineInfoView's tint.
        val busIconRes = if (isLightColor(lineColor)) {
            R.drawable.ic_bus
        } else {
            R.drawable.ic_bus_white
        }
        val busIconInLine = itemView.context.getDrawable(busIconRes)

        originIcon.setImageDrawable(busIconInLine)

        // At least one departure is needed, because first() throws on an empty list. Zero or
        // negative minutes show the depart-now text. Null minutes fall through to joinDepartures
        // with only the first entry.
        if (departure.departures.first().minutesUntilDeparture?.let { it <= 0 } == true) {
            timeRemainingView.text = timeRemainingView.context.getString(R.string.stop_details_text_depart_now)
        } else {
            timeRemainingView.text = departure.departures.take(1).joinDepartures()
        }

        if (departure.departures.size > 1) {
            // Skips the headline departure and keeps at most three more; for example, six
            // departures show entries two to four.
            val additionalDepartures = departure.departures.drop(1).take(3)

            // This is the same test joinDepartures applies, so the "in" wording goes with minute
            // values and the "at" wording with clock times.
            val areAllWithinHour = additionalDepartures.all {
                it.isMonitoredAndTimed && it.minutesUntilDeparture?.let { minutes -> minutes < 60 } ?: false
            }

            if (areAllWithinHour) {
                nextDeparturesView.text = nextDeparturesView.context.getString(R.string.stop_details_next_departures_in_text, additionalDepartures.joinDepartures())
            } else {
                nextDeparturesView.text = nextDeparturesView.context.getString(R.string.stop_details_next_departures_at_text, additionalDepartures.joinDepartures())
            }
        } else {
            // Cleared explicitly so a reused row does not keep the previous line's later
            // departures.
            nextDeparturesView.text = ""
        }

        itemView.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View?) {
                    clickListener?.onStopDepartureSelected(departure.destinationName, departure.journeyRef)
                }

            }
        )

        trackedIcon.visibility = isDepartingSoon(departure.departures).toVisibility()
    }

    private fun isDepartingSoon(departures: List<StopDeparture>): Boolean {
        // Null minutes count as -1, so a first departure with no minutes still shows as tracked
        // when every entry is monitored and timed. A first departure 75 minutes away gives false.
        return departures.all { it.isMonitoredAndTimed } && (departures.first().minutesUntilDeparture ?: -1) < 60
    }

    private fun formatTime(departureTime: LocalDateTime): String {
        val now = Instant.now()
        // until in HOURS truncates, so a departure 23 h 59 min away still uses HH:mm, and a
        // departure already past gives a negative count and also uses HH:mm. departureTime is read
        // as UTC, to match toUtcLocalDateTime on now, and is then converted to the system zone.
        return if (now.toUtcLocalDateTime().until(departureTime, ChronoUnit.HOURS) < 24) {
            departureTime.utcToSystemZone().format(timeFormatter)
        } else {
            departureTime.utcToSystemZone().format(dateTimeFormatter)
        }
    }

    private fun List<StopDeparture>.joinDepartures(): String {
        val areAllWithinHour = this.all {
            it.isMonitoredAndTimed && (it.minutesUntilDeparture?.let { minutes -> minutes < 60 } ?: false)
        }

        // The "m" suffix is added once after the whole joined list, not after each value.
        val postifx = if (areAllWithinHour) "m" else ""

        return this.joinToString(separator = ", ", postfix = postifx) {
            val departureInMinutes = it.minutesUntilDeparture
            val departureTime = it.departureTime

            // Example: minutes 0, 5 and 12, all monitored and timed, give "<1, 5, 12m". If one
            // entry is not monitored, every entry goes through formatTime instead, and an entry
            // without a departureTime shows the no-departure-info text.
            when {
                areAllWithinHour && departureInMinutes != null && departureInMinutes <= 0 -> "<1"
                areAllWithinHour -> {
                    departureInMinutes.toString()
                }
                departureTime != null -> formatTime(departureTime)
                else -> timeRemainingView.context.getString(R.string.stop_details_text_no_departure_info)
            }
        }
    }
}
