/*
 * Binds a searchable stop into the shared stop row layout. It does the base stop binding, then
 * sets the bus stop icon and a row click that reports the selected stop to the results listener.
 */
package com.fentarix.buses.journeyplanner.bottomsheet.viewholders

import android.view.View
import com.fentarix.buses.journeyplanner.bottomsheet.SearchResultsAdapter.SearchResultsListener
import com.fentarix.buses.journeyplanner.bottomsheet.SearchableStopItem
import com.oxford.bus.R

/**
 * ViewHolder for items with [SearchableStopItem].
 */
class SearchableStopViewHolder(view: View) : StopViewHolder(view) {

    fun bind(stop: SearchableStopItem, clickListener: SearchResultsListener) {
        // The base bind runs first, so the click listener and icon set below win over anything it
        // sets on the same views.
        super.bind(stop, clickListener)

        // Click listener
        itemView.setOnClickListener(StopClickListener(clickListener, stop))

        originIcon.setImageResource(R.drawable.ic_circle_bus_stop)
    }

    /**
     * Keeps the stop from bind time; each rebind installs a new instance, so a recycled row
     * reports its current stop.
     */
    private class StopClickListener(val listener: SearchResultsListener, val stop: SearchableStopItem) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            listener.onStopSelected(stop)
        }
    }

}
