/*
 * Shows a walking leg as one sentence built from its duration and distance. The distance is
 * formatted in imperial or metric units according to the device's default locale. It extends
 * RecyclerView.ViewHolder directly rather than StopViewHolder, so no bindStop runs.
 */
package com.fentarix.buses.travel.stopviews

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.extension.toMiles
import com.fentarix.buses.common.util.DistanceFormatter
import com.fentarix.buses.travel.bottomsheet.bottomsheetitem.DirectionsItem
import com.fentarix.domain.common.DistanceUnit
import com.fentarix.domain.common.toUnitSystem
import com.oxford.bus.R
import java.util.Locale

/**
 * ViewHolder for a [DirectionsItem] stop.
 */
class WalkStopViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val description: TextView = view.findViewById(R.id.description)

    fun bindWalkStop(busStop: DirectionsItem) {

        // The when covers both DistanceUnit values. Imperial converts the meters to miles first,
        // while metric passes the meters unchanged as a Double.
        val distance = when (Locale.getDefault().toUnitSystem()) {
            DistanceUnit.IMPERIAL -> DistanceFormatter
                .formatImperialDistance(busStop.distanceMeters.toMiles(), itemView.context, false)
            DistanceUnit.METRIC -> DistanceFormatter
                .formatMetricDistance(busStop.distanceMeters.toDouble(), itemView.context, false)
        }

        // The format arguments are the duration in minutes followed by the already formatted
        // distance string.
        description.text = itemView.context.getString(
            R.string.journey_preview_walk_direction,
            busStop.durationMin,
            distance
        )
    }
}
