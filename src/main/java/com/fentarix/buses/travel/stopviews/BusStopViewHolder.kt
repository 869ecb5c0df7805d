/*
 * Binds a bus leg of a route: end-stop names, a line description with the line number set in a
 * medium typeface, line-coloured icons, the intermediate stops and the departure and arrival
 * times. Clicks on the expand and departures buttons go to RouteAdapter.ItemClickListener with the
 * item's id or stop id. The holder keeps no expanded flag of its own. Both the chevron and the
 * toggle direction are read from whether visibleStops is empty, so the expanded or collapsed look
 * only changes when the adapter rebinds with a new item.
 */
package com.fentarix.buses.travel.stopviews

import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fentarix.buses.common.extension.dpToPx
import com.fentarix.buses.common.extension.resolveColor
import com.fentarix.buses.common.extension.setCompoundDrawableLeft
import com.fentarix.buses.common.extension.toVisibility
import com.fentarix.buses.common.extension.toZonedDateTime
import com.fentarix.buses.common.extension.updateCompoundDrawablePadding
import com.fentarix.buses.common.util.setColoredDrawableColor
import com.fentarix.buses.travel.bottomsheet.RouteAdapter
import com.fentarix.buses.travel.bottomsheet.bottomsheetitem.BusStopItem
import com.oxford.bus.R
import org.threeten.bp.format.DateTimeFormatter

/**
 * ViewHolder for a [BusStopItem].
 */
class BusStopViewHolder(view: View) : StopViewHolder(view) {

    private val originName: TextView = view.findViewById(R.id.origin_name)
    private val destinationName: TextView = view.findViewById(R.id.destination_name)
    private val description: TextView = view.findViewById(R.id.description)
    private val departureTime: TextView = view.findViewById(R.id.departure_time)
    private val arrivalTime: TextView = view.findViewById(R.id.arrival_time)
    private val nextDeparture: TextView = view.findViewById(R.id.next_departure)
    private val viewDeparturesButton: TextView = view.findViewById(R.id.view_departure_button)
    private val expandButton: TextView = view.findViewById(R.id.expand_button)
    private val originIcon: ImageView = view.findViewById(R.id.origin_icon)
    private val destinationIcon: ImageView = view.findViewById(R.id.destination_icon)
    private val stopsLayout: ViewGroup = view.findViewById(R.id.stops_layout)
    private val stopsIcon: ImageView = view.findViewById(R.id.stops_icon)

    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    fun bindBusStop(busStop: BusStopItem, clickListener: RouteAdapter.ItemClickListener) {
        super.bindStop(busStop)

        originName.text = busStop.originName
        destinationName.text = busStop.destinationName

        // nrOfStops is passed twice: once to pick the plural form and once as the format argument.
        expandButton.text = itemView.context.resources.getQuantityString(
            R.plurals.journey_preview_ride_stops,
            busStop.nrOfStops,
            busStop.nrOfStops
        )

        // A new listener is built on every bind and holds the current item, so a recycled row
        // never reports an earlier item's id.
        expandButton.setOnClickListener(ExpandClickListener(busStop, clickListener))

        val lineTint = itemView.context.resolveColor(busStop.lineColor)

        description.text =
            buildHighlightedDescription(busStop, busStop.lineNumber)

        setColoredDrawableColor(originIcon, lineTint)
        setColoredDrawableColor(destinationIcon, lineTint)
        // mutate() keeps the colour change on this view's drawable, so other views sharing the
        // same drawable state are not tinted. A drawable that is not a GradientDrawable keeps its
        // colour.
        stopsIcon.drawable.mutate().let {
            if (it is GradientDrawable) it.setColor(lineTint)
        }

        viewDeparturesButton.visibility = busStop.showDepartureButton.toVisibility()
        // The listener checks showDepartureButton again, so the button does nothing unless the
        // item allows it.
        viewDeparturesButton.setOnClickListener(ViewDeparturesClickListener(busStop, clickListener))

        // This must run after setOnClickListener above, because setting a listener makes the view
        // clickable again. hideExpandButton's isClickable = false only holds because it comes
        // later.
        updateExpandButton(busStop)

        // The holder is recycled, so stops from the previous bind are cleared first. Without this,
        // the rows would pile up.
        stopsLayout.removeAllViews()
        busStop.visibleStops.map {
            // Each stop is inflated without attaching to the parent and then added explicitly, one
            // TextView per visible stop name.
            val stop = LayoutInflater.from(itemView.context)
                .inflate(R.layout.view_route_intermediate_stop, stopsLayout, false) as TextView
            stop.text = it
            stopsLayout.addView(stop)
        }

        // A missing time shows the shared unknown label, so the field is never left blank.
        departureTime.text = busStop.departureTime
            ?.toZonedDateTime()
            ?.format(timeFormatter) ?: itemView.context.getString(R.string.common_label_unknown)

        arrivalTime.text = busStop.arrivalTime
            ?.toZonedDateTime()
            ?.format(timeFormatter) ?: itemView.context.getString(R.string.common_label_unknown)

        // The next departure is always set to the unknown label; no item field feeds it.
        nextDeparture.text = itemView.context.getString(R.string.common_label_unknown)
    }

    /**
     * There are three states. A non-empty visibleStops means expanded and shows a chevron pointing
     * up. An empty list with nrOfStops == 1 hides the toggle, since there is nothing to expand. An
     * empty list with any other count shows a chevron pointing down.
     */
    private fun updateExpandButton(busStop: BusStopItem) {
        if (busStop.visibleStops.isEmpty()) {
            if (busStop.nrOfStops == 1) {
                hideExpandButton()
            } else {
                showChevronDown()
            }
        } else {
            showChevronUp()
        }
    }

    /**
     * Removing the drawable also uses 12dp padding instead of the 6dp used with a chevron.
     */
    private fun hideExpandButton() {
        with(expandButton) {
            isClickable = false
            setCompoundDrawables(null, null, null, null)
            updateCompoundDrawablePadding(context.resources.dpToPx(12f).toInt())
        }
    }

    private fun showChevronUp() {
        with(expandButton) {
            isClickable = true
            setCompoundDrawableLeft(R.drawable.ic_chevron_up)
            updateCompoundDrawablePadding(context.resources.dpToPx(6f).toInt())
        }
    }

    private fun showChevronDown() {
        with(expandButton) {
            isClickable = true
            setCompoundDrawableLeft(R.drawable.ic_chevron_down)
            updateCompoundDrawablePadding(context.resources.dpToPx(6f).toInt())
        }
    }

    /**
     * The span covers the first occurrence of the line number in the built text, from its index to
     * index plus length. For example, "12" found at index 5 is styled over indices 5 to 7.
     */
    private fun buildHighlightedDescription(busStop: BusStopItem, lineNumber: String?): SpannableString {

        val lineDescription = describeLine(busStop)

        val highlightableLineDescription = SpannableString(lineDescription)

        // A blank line number is left out of the description (describeLine), so it isn't highlighted.
        lineNumber?.takeIf { it.isNotBlank() }?.let {
            val lineNumberStart = lineDescription.indexOf(it)
            val lineNumberEnd = lineNumberStart + it.length
            highlightableLineDescription.setSpan(
                TypefaceSpan("sans-serif-medium"),
                lineNumberStart,
                lineNumberEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return highlightableLineDescription
    }

    /**
     * Picks one of three string resources by which of lineNumber and headSign are non-blank. Both
     * blank gives an empty string, and nothing is highlighted then.
     */
    private fun describeLine(busStop: BusStopItem) = when {
        !busStop.lineNumber.isNullOrBlank() && !busStop.headSign.isNullOrBlank() ->
            itemView.context.getString(
                R.string.journey_preview_line_full_description,
                busStop.lineNumber,
                busStop.headSign
            )
        !busStop.lineNumber.isNullOrBlank() && busStop.headSign.isNullOrBlank() ->
            itemView.context.getString(
                R.string.journey_preview_line_number_description,
                busStop.lineNumber
            )
        busStop.lineNumber.isNullOrBlank() && !busStop.headSign.isNullOrBlank() ->
            itemView.context.getString(
                R.string.journey_preview_line_destination_description,
                busStop.headSign
            )
        else -> ""
    }

    private class ExpandClickListener(
        private val busStop: BusStopItem,
        private val clickListener: RouteAdapter.ItemClickListener
    ) : View.OnClickListener {

        /**
         * The direction is decided from the item at click time: an empty visibleStops means
         * collapsed, so expansion is requested; otherwise collapse is requested.
         */
        override fun onClick(view: View) {
            if (busStop.visibleStops.isEmpty()) {
                clickListener.onTripExpanded(busStop.id)
            } else {
                clickListener.onTripCollapsed(busStop.id)
            }
        }
    }

    private class ViewDeparturesClickListener(
        private val busStop: BusStopItem,
        private val clickListener: RouteAdapter.ItemClickListener
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            // Copying stopId to a local lets the null check smart-cast it before it is passed on.
            val stopId = busStop.stopId
            if (stopId != null && busStop.showDepartureButton) {
                clickListener.onDeparturesRequested(stopId)
            }
        }
    }
}
