/*
 * Shows zone option rows and section header rows in a RecyclerView, drawing from the items list
 * held by ComparableListAdapter. getItemViewType maps each ZoneOptionsListItem subtype to a view
 * type constant, createItemViewHolder inflates the matching holder, and onBindViewHolder
 * dispatches on the holder class.
 */
package com.fentarix.buses.tickets.purchase.zones.info.zoneoptions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.progress.ProgressViewHolder
import com.fentarix.buses.common.util.adapter.ComparableListAdapter
import com.oxford.bus.R

class ZoneOptionsAdapter(context: Context) : ComparableListAdapter<RecyclerView.ViewHolder, ZoneOptionsListItem>(context) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the two constants is rejected with IllegalStateException.
        return when (val viewType = viewType) {
            SECTION_HEADER_TYPE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loading_indicator, parent, false)
                ProgressViewHolder(view)
            }
            ZONE_OPTION_TYPE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_zone_options, parent, false)
                ZoneOptionViewHolder(view)
            }
            else -> throw IllegalStateException("View type not found: $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This when is an expression over the sealed item subtypes, so a new subtype must be added
        // here and in the holder factory.
        return when (items[position]) {
            is ZoneOptionsListItem.SectionHeaderItem -> SECTION_HEADER_TYPE
            is ZoneOptionsListItem.ZoneOptionItem -> ZONE_OPTION_TYPE
        }
    }

    /**
     * The cast relies on getItemViewType pairing ZoneOptionItem positions with
     * ZoneOptionViewHolder. Header rows get no item data, only a shown progress bar.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ZoneOptionViewHolder -> holder.bind(items[position] as ZoneOptionsListItem.ZoneOptionItem)
            is ProgressViewHolder -> holder.progressBar.show()
        }
    }

    fun storeItems(items: List<ZoneOptionsListItem>) {
        setItems(items)
    }

    companion object {
        private const val SECTION_HEADER_TYPE = 0
        private const val ZONE_OPTION_TYPE = 1
    }
}
