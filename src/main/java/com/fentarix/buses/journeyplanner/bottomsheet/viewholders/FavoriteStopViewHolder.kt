/*
 * Reuses the stop row binding, then swaps in a click handler that reports the tap as a favorite
 * stop selection.
 */
package com.fentarix.buses.journeyplanner.bottomsheet.viewholders

import android.view.View
import com.fentarix.buses.journeyplanner.bottomsheet.FavoriteStopItem
import com.fentarix.buses.journeyplanner.bottomsheet.SearchResultsAdapter.SearchResultsListener

class FavoriteStopViewHolder(view: View) : StopViewHolder(view) {

    fun bind(stop: FavoriteStopItem, clickListener: SearchResultsListener) {
        super.bind(stop, clickListener)
        // This is set after super.bind, so it replaces the base click handler.
        itemView.setOnClickListener { clickListener.onFavoriteStopSelected(stop) }
    }
}
