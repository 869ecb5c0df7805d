/*
 * Turns a list of CategoryListItem values into rows of the ticket category screen, pairing each
 * item subclass with one view type and one view holder. getItemViewType maps the item at a
 * position to a TYPE_ constant. createItemViewHolder inflates the layout for that constant, and
 * onBindViewHolder casts the item back to the subclass that holder expects. The item list itself
 * is held by ComparableListAdapter. The click listener from the constructor is given to promoted
 * ticket rows and to the filter switch.
 */
package com.fentarix.buses.tickets.purchase.categories

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.base.BaseViewHolder
import com.fentarix.buses.common.util.adapter.ComparableListAdapter
import com.fentarix.buses.tickets.purchase.base.PricePickerView
import com.fentarix.buses.tickets.purchase.base.PriceView
import com.fentarix.buses.tickets.purchase.products.ActiveJourneyViewHolder
import com.fentarix.buses.tickets.purchase.products.SwitchFilterViewHolder
import com.fentarix.buses.tickets.purchase.products.TitleViewHolder
import com.oxford.bus.R
import ui.progress.ProgressViewHolder

class TicketCategoriesAdapter(context: Context, private val clickListener: TicketCategoriesClickListener) :
        ComparableListAdapter<RecyclerView.ViewHolder, CategoryListItem>(context) {

    /**
     * Each branch inflates with attachToRoot false because RecyclerView attaches the row itself.
     * Any view type not produced by getItemViewType ends in the IllegalArgumentException below.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> CategoryItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tickets_category, parent, false))
            TYPE_PROMOTED -> CategoryViewHolder2(LayoutInflater.from(parent.context).inflate(R.layout.item_tickets_product, parent, false))
            TYPE_TITLE -> TitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tickets_section, parent, false))
            TYPE_FILTER -> SwitchFilterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tickets_filter_switch, parent, false))
            TYPE_STATIC_FILTER -> ActiveJourneyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tickets_filter_static, parent, false))
            TYPE_BROWSE_ALL_TICKETS -> CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ticket_browse_all, parent, false))
            TYPE_DIVIDER -> BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_divider, parent, false))
            TYPE_TICKET_TEXT -> TicketTextViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ticket_text,parent,false))
            else -> {
                throw IllegalArgumentException("No type $viewType")
            }
        }
    }

    /**
     * The when has no else branch, so adding a CategoryListItem subclass without a view type stops
     * compilation rather than failing at runtime. Example: a DividerItem at position 4 yields
     * TYPE_DIVIDER, 7.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is CategoryListItem.CategoryItem -> TYPE_HEADER
            is CategoryListItem.PromotedTicketItem -> TYPE_PROMOTED
            is CategoryListItem.SectionTitleItem -> TYPE_TITLE
            is CategoryListItem.FilterSwitchItem -> TYPE_FILTER
            is CategoryListItem.StaticFilterItem -> TYPE_STATIC_FILTER
            is CategoryListItem.BrowseAllTicketsItem -> TYPE_BROWSE_ALL_TICKETS
            is CategoryListItem.DividerItem -> TYPE_DIVIDER
            is CategoryListItem.TicketTextItem -> TYPE_TICKET_TEXT
        }
    }

    /**
     * Holders are matched by type, and the item at the same position is cast to the subclass that
     * getItemViewType paired with that holder. Changing one mapping without the other throws
     * ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryItemViewHolder) {
            holder.bind(items[position] as CategoryListItem.CategoryItem)
        } else if (holder is ProgressViewHolder) {
            holder.progressBar.show()
        } else if (holder is CategoryViewHolder2) {
            holder.bind(items[position] as CategoryListItem.PromotedTicketItem, clickListener)
        } else if (holder is TitleViewHolder) {
            val item = items[position] as CategoryListItem.SectionTitleItem
            holder.bindTitle(item.title)
        } else if (holder is SwitchFilterViewHolder) {
            val item = items[position] as CategoryListItem.FilterSwitchItem
            // The lambda forwards only the new checked state to the listener, not the destination.
            holder.bind(item.destination, item.isChecked) { clickListener.onSwitchChecked(it) }
        } else if (holder is ActiveJourneyViewHolder) {
            val item = items[position] as CategoryListItem.StaticFilterItem
            holder.bind(item.origin, item.destination)
        } else if (holder is CategoryViewHolder) {
            holder.item = items[position] as CategoryListItem.BrowseAllTicketsItem
        }else if (holder is TicketTextViewHolder){
            holder.bind((items[position] as CategoryListItem.TicketTextItem))
        } else if (holder is BaseViewHolder) {
        }
    }


    /**
     * Implemented by the hosting fragment; besides the quantity and price callbacks it inherits,
     * it receives the filter switch state.
     */
    interface TicketCategoriesClickListener : PricePickerView.QuantityChangeListener,
            PriceView.PriceSelectionListener {
        fun onSwitchChecked(checked: Boolean)
    }

    /**
     * These ids only need to be distinct: both when expressions compare them for equality, so
     * their numeric order does not matter.
     */
    companion object {
        private const val TYPE_PROMOTED = 2
        private const val TYPE_TITLE = 3
        private const val TYPE_FILTER = 4
        private const val TYPE_STATIC_FILTER = 5
        private const val TYPE_DIVIDER = 7
        private const val TYPE_BROWSE_ALL_TICKETS = 6
        private const val TYPE_HEADER = 1
        private const val TYPE_TICKET_TEXT = 8
    }
}
