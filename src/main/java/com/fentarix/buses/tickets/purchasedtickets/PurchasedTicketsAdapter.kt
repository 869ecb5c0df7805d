/*
 * Backs a RecyclerView list of purchased tickets, recent tickets, a filter switch and two
 * empty-state rows. getItemViewType maps each TicketListItem subtype to an integer.
 * createItemViewHolder inflates the matching layout for that integer, and onBindViewHolder casts
 * the inherited items entry back to the subtype its holder expects. One ClickListener, given at
 * construction, is passed to every bound row.
 */
package com.fentarix.buses.tickets.purchasedtickets

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.base.BaseViewHolder
import com.fentarix.buses.common.util.adapter.ComparableListAdapter
import com.fentarix.buses.tickets.purchase.base.PricePickerView
import com.fentarix.buses.tickets.purchase.base.PriceView
import com.fentarix.buses.tickets.purchase.products.SwitchFilterViewHolder
import com.oxford.bus.R
import org.threeten.bp.LocalDateTime

class PurchasedTicketsAdapter(context: Context, private val listener: ClickListener) :
    ComparableListAdapter<RecyclerView.ViewHolder, TicketListItem>(context) {

    /**
     * The holder's class was picked from the same position's item type, so each cast matches; if
     * items changed without a rebind, a cast could throw ClassCastException. Both empty-state rows
     * use a plain BaseViewHolder, fall into the else branch and are never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        return when (holder) {
            is PurchasedTicketViewHolder -> holder.bind(items[position] as TicketListItem.PurchasedTicketItem, listener)
            is RecentsHeaderViewHolder -> holder.bind(items[position] as TicketListItem.RecentsHeaderItem, listener)
            is RecentTicketViewHolder -> holder.bind(items[position] as TicketListItem.RecentTicketItem, listener)
            is SwitchFilterViewHolder -> holder.bind(
                (items[position] as TicketListItem.FilterSwitchItem).label,
                (items[position] as TicketListItem.FilterSwitchItem).isChecked
            ) {
                listener.onFilterChecked(it)
            }
            else -> {}
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Type 0 comes from HeaderItem and shows the no-active-tickets empty state.
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_no_active_tickets_empty_state,
                    parent,
                    false
                )
                BaseViewHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_purchased_ticket,
                    parent, false
                )
                PurchasedTicketViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recent_tickets_header, parent, false)
                RecentsHeaderViewHolder(view)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recent_ticket, parent, false)
                RecentTicketViewHolder(view)
            }
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tickets_filter_switch, parent, false)
                SwitchFilterViewHolder(view)
            }
            // Type 5 comes from FooterItem and shows the empty state for a filter that matches
            // nothing.
            5 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_no_filtered_tickets_empty_state, parent, false)
                BaseViewHolder(view)
            }
            else -> throw IllegalStateException("View type not found: $viewType")
        }
    }

    // One view type per TicketListItem subtype; the numbers match createItemViewHolder
    override fun getItemViewType(position: Int): Int {
        // The when has no else yet returns a value, so it must cover every TicketListItem subtype;
        // a new subtype will not compile until it gets a number here and a branch in
        // createItemViewHolder.
        return when (items[position]) {
            is TicketListItem.HeaderItem -> 0
            is TicketListItem.PurchasedTicketItem -> 1
            is TicketListItem.RecentsHeaderItem -> 2
            is TicketListItem.RecentTicketItem -> 3
            is TicketListItem.FilterSwitchItem -> 4
            is TicketListItem.FooterItem -> 5
        }
    }

    /**
     * Adds the quantity-change and price-selection callbacks to the row actions, so one object
     * handles every event from every holder.
     */
    interface ClickListener :
        PricePickerView.QuantityChangeListener,
        PriceView.PriceSelectionListener {

        fun onTicketInfoSelected(walletItemId: Int, zoneId: Int, zone: String)
        fun onSingleActivationSelected(walletItemId: Int, expiryDate: LocalDateTime)
        /**
         * Takes a list of wallet item ids, so one call can cover more than one ticket.
         */
        fun onGiftSelected(walletItemIds: List<Int>)
        fun onFilterChecked(checked: Boolean)
        fun onShowAllRecentSelected()
        fun onMultiActivationSelected(position: Int)
        fun onTicketClicked(ticketId: Int)
        fun onCarnetActivationSelected(ticketId: Int)
    }

    companion object
}
