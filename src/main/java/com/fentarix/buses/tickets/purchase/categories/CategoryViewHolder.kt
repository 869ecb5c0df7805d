/*
 * Holds the browse-all-tickets list item it was last bound to; bind only stores it and touches no
 * views.
 */
package com.fentarix.buses.tickets.purchase.categories

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CategoryViewHolder(
  itemView: View
): RecyclerView.ViewHolder(itemView) {

  lateinit var item: CategoryListItem.BrowseAllTicketsItem

  fun bind(item: CategoryListItem.BrowseAllTicketsItem) {
    this.item = item
  }
}
