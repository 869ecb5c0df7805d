/*
 * Holds a list row with no data, so reset has nothing to clear and leaves the inflated view
 * unchanged.
 */
package com.fentarix.buses.journeyplanner.selectroute.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun reset() {
        // Nothing to bind
    }
}
