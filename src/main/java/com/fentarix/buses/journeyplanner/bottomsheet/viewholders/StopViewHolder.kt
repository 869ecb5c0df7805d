/*
 * Binds one bus stop search result: a title with the stop indicator, a subtitle with the locality
 * and localized bearing, a fixed stop icon, an optional distance and a favourite toggle. Toggle
 * changes are reported through SearchResultsListener by stop code. Each report comes half a second
 * later, from a coroutine launched in GlobalScope. The class is open, so other holders can extend
 * it.
 */
package com.fentarix.buses.journeyplanner.bottomsheet.viewholders

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.fentarix.buses.common.extension.localizeBearing
import com.fentarix.buses.common.util.DistanceFormatter
import com.fentarix.buses.journeyplanner.bottomsheet.BottomSheetItem
import com.fentarix.buses.journeyplanner.bottomsheet.SearchResultsAdapter
import com.oxford.bus.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * View holder for a stop search result.
 */
open class StopViewHolder(view: View) : JourneyRowViewHolder(view) {

    private class StopCheckedListener(
        private val stop: BottomSheetItem,
        private val clickListener: SearchResultsAdapter.SearchResultsListener
    ): CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            if (isChecked) {
                // Only a change away from the stop's current favourite state is reported, so
                // checking a stop that is already a favourite does nothing.
                if (!stop.isFavorite) {
                    // The callback runs after a 500 ms delay inside the coroutine, not during the
                    // toggle's own change handling.
                    GlobalScope.launch {
                        delay(500)
                        clickListener.onFavoriteStopAdded(stop.code)
                    }
                }
            } else {
                if (stop.isFavorite) {
                    GlobalScope.launch {
                        delay(500)
                        clickListener.onFavoriteStopRemoved(stop.code)
                    }
                }
            }
        }

    }

    private val distanceView: TextView = view.findViewById(R.id.distance)

    fun bind(stop: BottomSheetItem, clickListener: SearchResultsAdapter.SearchResultsListener) {
        val titleBuilder = StringBuilder().append(stop.name)
        // Example: the name High Street with indicator A gives "High Street (A)"; an empty
        // indicator leaves only the name.
        if (stop.indicator.isNotEmpty()) {
            titleBuilder.append(" ")
            titleBuilder.append("(" + stop.indicator + ")")
        }
        title.text = titleBuilder
        val subtitleBuilder = StringBuilder().append(stop.localityName)
        if (stop.bearing.isNotEmpty()) {
            // A bullet separates the locality from the localized bearing; an empty bearing leaves
            // only the locality.
            subtitleBuilder.append(" \u2022 ")
            subtitleBuilder.append(localizeBearing(stop.bearing, subtitle.context))
        }
        subtitle.text = subtitleBuilder
        originIcon.setImageResource(R.drawable.ic_circle_bus_stop)

        if (stop.userLocation == null) {
            distanceView.visibility = View.GONE
        } else {
            distanceView.visibility = View.VISIBLE
            // The !! relies on the null check just above.
            distanceView.text = DistanceFormatter.formatDistanceBetween(stop.userLocation!!, stop.location, itemView.context)
        }

        // Replaced on every bind so a reused row reports this stop's code.
        favorite.setOnCheckedChangeListener(StopCheckedListener(stop, clickListener))

        setFavorite(stop.isFavorite)

    }
}
