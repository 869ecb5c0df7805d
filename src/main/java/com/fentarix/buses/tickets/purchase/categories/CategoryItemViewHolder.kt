/*
 * Binds one category entry into a recycled list row. bind stores the item, then fills the label,
 * description and ticket icon views, which are looked up once when the holder is built.
 */
package com.fentarix.buses.tickets.purchase.categories

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.extension.toVisibility
import com.fentarix.buses.common.util.TicketIconView
import com.oxford.bus.R

class CategoryItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Set by bind. Because it is lateinit, reading it before the first bind throws.
     */
    lateinit var lastItem: CategoryListItem.CategoryItem
    private val labelView: TextView = itemView.findViewById(R.id.label)
    private val descriptionView: TextView = itemView.findViewById(R.id.description)
    private val ticketIconView: TicketIconView = itemView.findViewById(R.id.ticket_icon)

    fun bind(item: CategoryListItem.CategoryItem) {
        lastItem = item

        labelView.text = item.label
        // Visibility follows whether the description is non-empty, so a blank description hides
        // the view rather than leaving an empty line.
        descriptionView.visibility = item.description.isNotEmpty().toVisibility()
        descriptionView.text = item.description
        ticketIconView.showSvgResult(item.bitmapResult)
    }
}
