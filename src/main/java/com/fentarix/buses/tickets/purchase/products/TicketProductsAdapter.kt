/*
 * Shows ticket products, passenger type pickers and section titles in a RecyclerView by mapping
 * each TicketProductsItems subtype to a view type, a layout and a view holder. getItemViewType
 * turns the item at a position into a type constant, createItemViewHolder inflates the layout for
 * that constant, and onBindViewHolder picks the bind call by holder class and casts the item at
 * the same position. The single ClickListener given to the constructor is handed to every ticket
 * row on each bind.
 */
package com.fentarix.buses.tickets.purchase.products

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.util.adapter.ComparableListAdapter
import com.fentarix.buses.tickets.purchase.base.PricePickerView
import com.fentarix.buses.tickets.purchase.base.PriceView
import com.oxford.bus.R

class TicketProductsAdapter(
        context: Context,
        private val clickListener: ClickListener
) : ComparableListAdapter<RecyclerView.ViewHolder, TicketProductsItems>(context) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TICKET -> TicketViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tickets_product, parent, false))
            TYPE_PASSENGER_TYPE -> PassengerTypeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tickets_passenger_type_picker, parent, false))
            TYPE_TITLE -> TitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tickets_section, parent, false))
            else -> throw IllegalArgumentException("No type $viewType")
        }
    }

    /**
     * The when over the sealed class must stay exhaustive, so adding a subtype will not compile
     * until it gets a type constant here.
     */
    override fun getItemViewType(position: Int) =  when (items[position]) {
        is TicketProductsItems.TicketItem -> TYPE_TICKET
        is TicketProductsItems.PassengerTypesItem -> TYPE_PASSENGER_TYPE
        is TicketProductsItems.SectionTitleItem -> TYPE_TITLE
    }

    /**
     * The casts hold only while getItemViewType and createItemViewHolder keep each holder class
     * paired with its item kind; a mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is TicketViewHolder -> holder.bind(items[position] as TicketProductsItems.TicketItem, clickListener)
            is TitleViewHolder -> holder.bindTitle((items[position] as TicketProductsItems.SectionTitleItem).title)
            is PassengerTypeViewHolder -> holder.bind(items[position] as TicketProductsItems.PassengerTypesItem)
        }
    }

    /**
     * Besides row clicks, the same listener receives quantity and price selection events, because
     * TicketViewHolder passes it to both PricePickerView and PriceView.
     */
    interface ClickListener : PricePickerView.QuantityChangeListener, PriceView.PriceSelectionListener {

        fun onItemClick(viewId: Int)
    }

    companion object {

        /**
         * These values must stay distinct, and createItemViewHolder throws for any value not
         * listed here.
         */
        const val TYPE_TICKET = 1
        const val TYPE_PASSENGER_TYPE = 2
        const val TYPE_TITLE = 3
    }
}
