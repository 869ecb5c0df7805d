/*
 * Handles an item long-click; returning true consumes the event.
 */
package com.fentarix.buses.common.util.adapter

import androidx.recyclerview.widget.RecyclerView

interface OnItemLongClickListener<in VH : RecyclerView.ViewHolder> {
    fun onItemLongClick(holder: VH): Boolean
}
