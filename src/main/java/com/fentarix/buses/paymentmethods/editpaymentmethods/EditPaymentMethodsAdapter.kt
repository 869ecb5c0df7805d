/*
 * Backs the payment-method list, made of a header, method rows and an add row, and adds a
 * multi-select mode on top of ComparableListAdapter. The fragment turns select mode on and off and
 * toggles row positions. onBindViewHolder passes each row's selected flag to
 * PaymentMethodViewHolder. Leaving select mode clears the selection. Rows come in through
 * storeItems and leave through removeItem, and both replace the whole list through setItems.
 */
package com.fentarix.buses.paymentmethods.editpaymentmethods

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.base.Equatable
import com.fentarix.buses.common.util.adapter.ComparableListAdapter
import com.fentarix.buses.paymentmethods.editpaymentmethods.PaymentMethodsItem.AddItem
import com.fentarix.buses.paymentmethods.editpaymentmethods.PaymentMethodsItem.HeaderItem
import com.fentarix.buses.paymentmethods.editpaymentmethods.PaymentMethodsItem.MethodItem
import com.fentarix.buses.paymentmethods.editpaymentmethods.viewholder.FooterViewHolder
import com.fentarix.buses.paymentmethods.editpaymentmethods.viewholder.HeaderViewHolder
import com.fentarix.buses.paymentmethods.editpaymentmethods.viewholder.PaymentMethodViewHolder
import com.oxford.bus.R

class EditPaymentMethodsAdapter(context: Context) : ComparableListAdapter<RecyclerView.ViewHolder, Equatable>(context) {

    /**
     * Rows show as selected only while this is true, whatever selectedPositions holds.
     */
    private var selectMode = false

    /**
     * An immutable set that is replaced on every change. The fragment reads it to know which rows
     * to delete, and only this class can write it.
     */
    var selectedPositions = setOf<Int>(); private set

    /**
     * The whole list is rebound because every method row's look depends on the mode. Turning the
     * mode off also empties the selection, so the next selection starts clean.
     */
    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
        if (!selectMode) {
            selectedPositions = setOf()
        }
        notifyDataSetChanged()
    }

    /**
     * Adds the position if it is absent and removes it if present. For example, with {2}, toggling
     * 2 gives {} and toggling 3 gives {2, 3}. Only that one row is rebound, and select mode is not
     * checked here.
     */
    fun toggleSelection(position: Int) {
        selectedPositions = if (selectedPositions.contains(position)) {
            selectedPositions - position
        } else {
            selectedPositions + position
        }
        notifyItemChanged(position)
    }

    fun isSelectMode(): Boolean {
        return selectMode
    }

    /**
     * The view type comes from the item's class. Any Equatable that is not one of the three
     * PaymentMethodsItem rows throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is HeaderItem -> HEADER
            is MethodItem -> PAYMENT_METHOD
            is AddItem -> ADD_BUTTON
            else -> throw IllegalStateException("Could not find item at position $position")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Always false outside select mode, even if positions are still stored.
        val isSelected = selectMode && selectedPositions.contains(position)
        // Only method rows take data; header and footer holders have nothing to bind.
        when (holder) {
            is PaymentMethodViewHolder -> holder.bind(items[position] as MethodItem, isSelected)
            is HeaderViewHolder -> { }
            is FooterViewHolder -> { }
        }
    }

    /**
     * Inflates one layout per view type, without attaching it to the parent. An unknown type
     * throws.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            PAYMENT_METHOD -> PaymentMethodViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_payment_method, parent, false))
            ADD_BUTTON -> HeaderViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_payment_method_add, parent, false))
            HEADER -> FooterViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_payment_method_header, parent, false))
            else -> throw IllegalStateException("View type not found: $viewType")
        }
    }

    fun storeItems(paymentMethodsItems: List<PaymentMethodsItem>) {
        setItems(paymentMethodsItems)
    }

    /**
     * Builds a new list without that index, so every later row shifts up by one. selectedPositions
     * is left as it is.
     */
    fun removeItem(position: Int) {
        val newItems = items.filterIndexed { index: Int, item: Equatable -> index != position }
        setItems(newItems)
    }

    /**
     * These are only view type ids, and they just need to be distinct.
     */
    companion object {
        private const val PAYMENT_METHOD = 0
        private const val HEADER = 20
        private const val ADD_BUTTON = 10
    }
}
