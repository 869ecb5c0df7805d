/*
 * Binds one departure option in the select-route list: departure and arrival times, duration, a
 * summary from JourneySummaryFormatter and a row of leg badges. bind fills the text views from the
 * DepartureItem, then addLegViews clears lineInfoLayout and inflates one view per leg through
 * createLegView. Walking legs get a minutes label, and every other mode gets a line badge coloured
 * from the leg's line. Tapping the row hands the item's id to the adapter's SelectRouteListener.
 */
package com.fentarix.buses.journeyplanner.selectroute.viewholder

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.fentarix.buses.common.extension.dpToPx
import com.fentarix.buses.common.extension.resolveColor
import com.fentarix.buses.common.extension.utcToSystemDefaultZone
import com.fentarix.buses.common.util.JourneySummaryFormatter
import com.fentarix.buses.journeyplanner.selectroute.DepartureItem
import com.fentarix.buses.journeyplanner.selectroute.DepartureListAdapter
import com.fentarix.domain.journey.model.JourneyLeg
import com.fentarix.domain.journey.model.TransportMode.*
import com.google.android.flexbox.FlexboxLayout
import com.oxford.bus.R

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class DepartureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val departureArrivalView: TextView = itemView.findViewById(R.id.departure_arrival)
    private val durationView: TextView = itemView.findViewById(R.id.duration)
    private val lineInfoLayout: ViewGroup = itemView.findViewById(R.id.line_info_layout)
    private val departureSummaryView: TextView = itemView.findViewById(R.id.departure_summary)

    /**
     * 24-hour hours and minutes, for example 14:05, used for both departure and arrival times.
     */
    private val dateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    private fun formatTime(time: LocalDateTime): String {
        return dateTimeFormatter.format(time.utcToSystemDefaultZone())
    }

    /**
     * The click listener is set again on each bind, so a recycled holder reports the id of the
     * item it currently shows. Leg views are rebuilt last.
     */
    fun bind(clickListener: DepartureListAdapter.SelectRouteListener, departureItem: DepartureItem) {
        itemView.setOnClickListener(DepartureClickListener(clickListener, departureItem))

        departureArrivalView.text = departureArrivalView.context.getString(
            R.string.common_label_arrival_departure,
            formatTime(departureItem.departureTime),
            formatTime(departureItem.arrivalTime)
        )

        durationView.text = durationView.context.getString(
            R.string.select_route_label_duration,
            departureItem.durationMinutes
        )

        departureSummaryView.text = JourneySummaryFormatter.summarize(
            departureItem.legs,
            departureItem.scheduledDepartureTime,
            departureSummaryView.context
        )

        addLegViews(departureItem)
    }

    private fun addLegViews(departureItem: DepartureItem) {
        // Holders are recycled, so without this the legs of previously bound items would pile up
        // in the row.
        lineInfoLayout.removeAllViews()

        for ((index, leg) in departureItem.legs.withIndex()) {
            val legView = createLegView(leg)

            // Every leg after the first gets a small gap to the previous one
            if (index > 0) {
                // The cast relies on the view having been inflated against lineInfoLayout, which
                // gives it that parent's layout params type.
                val layoutParams = legView.layoutParams as FlexboxLayout.LayoutParams
                val resources = itemView.context.resources
                // The result is truncated to whole pixels; if dpToPx returns 4.5, the left and top
                // margins are 4px.
                val margin = resources.dpToPx(2f).toInt()
                layoutParams.setMargins(margin, margin, 0, 0)
                legView.layoutParams = layoutParams
            }

            lineInfoLayout.addView(legView)
        }
    }

    private fun createLegView(leg: JourneyLeg): View {
        return when (leg.transportMode) {
            // All non-walking modes share one badge layout. Because this when is an expression
            // without else, a new TransportMode value will not compile until it is listed here or
            // under WALK.
            TRAM, BICYCLE, CAR, SUBWAY, RAIL, FERRY, CABLE_CAR, GONDOLA, FUNICULAR,
            TRANSIT, LEG_SWITCH, AIRPLANE, BUS -> {
                val transportModeView = LayoutInflater.from(itemView.context)
                    .inflate(R.layout.view_transport_mode_info, lineInfoLayout, false)
                    .apply {
                        // The line's color tints the badge background, while its textColor, or
                        // textColorPrimary when absent, colours the line number and the icon.
                        val iconColor = itemView.context.resolveColor(leg.line?.color)
                        val backgroundColor =
                            itemView.context.resolveColor(leg.line?.textColor, R.color.textColorPrimary)

                        background?.setTint(iconColor)
                        findViewById<TextView>(R.id.line_number)?.run {
                            // Only the part before the first space is shown, so "12 Express"
                            // becomes "12", a route without spaces shows whole, and a null line
                            // leaves the text null.
                            text = leg.line?.route?.substringBefore(" ")
                            setTextColor(backgroundColor)
                        }
                        ImageViewCompat.setImageTintList(
                            findViewById<ImageView>(R.id.origin_icon),
                            ColorStateList.valueOf(backgroundColor)
                        )
                    }
                transportModeView
            }

            // Walking legs show just the leg's duration value as text, with no line colours.
            WALK ->
                LayoutInflater.from(itemView.context)
                    .inflate(R.layout.view_walking_info, lineInfoLayout, false)
                    .apply {
                        (this as ViewGroup).findViewById<TextView>(R.id.minutes).text = leg.duration.toString()
                    }
        }
    }

    /**
     * Holds the item captured at bind time; a click passes on only its id.
     */
    private class DepartureClickListener(
        private val clickListener: DepartureListAdapter.SelectRouteListener,
        private val departureItem: DepartureItem
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            clickListener.onDepartureSelected(departureItem.id)
        }
    }
}
