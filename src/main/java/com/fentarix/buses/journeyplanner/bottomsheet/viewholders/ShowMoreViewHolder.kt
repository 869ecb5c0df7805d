/*
 * Binds the show more favorites button in the search results list, sending its clicks to the
 * results listener's more favorites callback.
 */
package com.fentarix.buses.journeyplanner.bottomsheet.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.journeyplanner.bottomsheet.SearchResultsAdapter.SearchResultsListener
import com.oxford.bus.R

/**
 * ViewHolder for a "show more favorites" button.
 */
class ShowMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val showMoreButton: TextView = itemView.findViewById(R.id.show_more_button)

    /**
     * Replaces any earlier listener. Until this is called, taps on the button do nothing.
     */
    fun setClickListener(clickListener: SearchResultsListener) {
        showMoreButton.setOnClickListener(ShowMoreClickListener(clickListener))
    }

    private class ShowMoreClickListener(val listener: SearchResultsListener) : View.OnClickListener {
        override fun onClick(view: View?) {
            listener.onMoreFavoritesClick()
        }
    }
}
