/*
 * Shows cart tickets in a RecyclerView. Each row inflates item_cart into a CartItemViewHolder, and
 * binding passes that position's ticket. setItems hands new lists to the updateItems extension
 * instead of assigning items directly.
 */
package com.fentarix.buses.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fentarix.buses.common.util.adapter.ComparableListAdapter
import com.fentarix.buses.common.util.adapter.updateItems
import com.oxford.bus.R

internal class CartAdapter(context: Context) :
    ComparableListAdapter<CartItemViewHolder, CartTicketItem>(context) {

    override fun onBindViewHolder(holder: CartItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartItemViewHolder {
        return CartItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cart, parent, false))
    }

    fun setItems(items: List<CartTicketItem>) {
        updateItems(items)
    }
}
