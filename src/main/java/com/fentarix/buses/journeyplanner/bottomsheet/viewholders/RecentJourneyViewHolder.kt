/*
 * Binds a recent journey row that shows the destination and the origin, and reports taps by
 * journey id. The favorite toggle becomes add or remove callbacks, each sent 500 ms later through
 * GlobalScope and only when the toggle differs from the journey's stored flag.
 */
package com.fentarix.buses.journeyplanner.bottomsheet.viewholders

import android.view.View
import com.fentarix.buses.journeyplanner.bottomsheet.RecentJourneyItem
import com.fentarix.buses.journeyplanner.bottomsheet.SearchResultsAdapter.SearchResultsListener
import com.oxford.bus.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RecentJourneyViewHolder(view: View) : JourneyRowViewHolder(view) {
    /**
     * Set on every bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recentJourneyId: String

    /**
     * Reports the toggle's current on-screen state, not the bound item's isFavorite flag.
     */
    fun getIsUnchecked(): Boolean {
        return !favorite.isChecked
    }

    fun bind(
        recentJourney: RecentJourneyItem,
        clickListener: SearchResultsListener
    ) {
        recentJourneyId = recentJourney.id
        title.text = recentJourney.destinationName
        subtitle.text = subtitle.context.getString(R.string.map_bottomsheet_recent_journey_directions_from, recentJourney.originName)
        originIcon.setImageResource(R.drawable.ic_circle_destination_journey)
        itemView.setOnClickListener { clickListener.onRecentJourneySelected(recentJourney.id) }

        // The lambda captures the item from this bind, so rebinding the row replaces it.
        favorite.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (!recentJourney.isFavorite) {
                    GlobalScope.launch {
                        delay(500L)
                        clickListener.onRecentJourneyFavoriteAdded(recentJourney.id)
                    }
                }
            } else {
                if (recentJourney.isFavorite) {
                    GlobalScope.launch {
                        delay(500L)
                        clickListener.onRecentJourneyFavoriteRemoved(recentJourney.id)
                    }
                }
            }
        }
        setFavorite(recentJourney.isFavorite)
    }

}
