/*
 * Receives the holder of a clicked item view that still has an adapter position.
 */
package com.fentarix.buses.common.util.adapter

import androidx.recyclerview.widget.RecyclerView

interface OnItemClickListener<in VH : RecyclerView.ViewHolder> {
    fun onItemClick(holder: VH)
}
