/*
 * Adapts DiffUtil's position-based callback to item-based comparisons over two fixed lists. The
 * final overrides look up both items by index and pass them to the protected abstract methods.
 */
package com.fentarix.buses.common.util.adapter

import androidx.recyclerview.widget.DiffUtil

abstract class ListDiffCallback<T>(
    private val oldItems: List<T>,
    private val newItems: List<T>
) : DiffUtil.Callback() {
    protected abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean
    protected abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean
    protected abstract fun getChangePayload(oldItem: T, newItem: T): Any?

    final override fun getNewListSize(): Int = newItems.size

    final override fun getOldListSize(): Int = oldItems.size

    /**
     * DiffUtil asks for a payload only for pairs it has already matched as the same item with
     * differing content.
     */
    final override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return getChangePayload(oldItems[oldItemPosition], newItems[newItemPosition])
    }

    final override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])
    }

    final override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areContentsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])
    }
}
