package com.fentarix.buses.tickets.purchasedtickets

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.extension.toVisibility
import com.oxford.bus.R

internal class RecentsHeaderViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    private val showAllView: TextView = itemView.findViewById(R.id.show_all)

    /**
     * The show-all link is visible only when the item asks for it. A tap calls onShowAllRecentSelected on
     * the adapter's listener.
     */
    fun bind(item: TicketListItem.RecentsHeaderItem, clickListener: PurchasedTicketsAdapter.ClickListener) {
        showAllView.visibility = item.showButton.toVisibility()
        showAllView.setOnClickListener {
            clickListener.onShowAllRecentSelected()
        }
    }
}
