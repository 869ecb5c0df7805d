/*
 * Connects DiffListAdapter's diffing to DiffItem comparisons by building a new
 * ComparableDiffCallback for each diff, with its change payload taken from getItemChangePayload.
 */
package com.fentarix.buses.common.util.adapter

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * [DiffListAdapter] whose items are [DiffItem]s, compared by a [ComparableDiffCallback].
 */
abstract class ComparableListAdapter<VH : RecyclerView.ViewHolder, T : DiffItem<in T>>(
    context: Context
) : DiffListAdapter<VH, T>(context) {

    override fun calculateDiff(oldItems: List<T>, items: List<T>): DiffUtil.Callback = object : ComparableDiffCallback<T>(oldItems, items) {
        override fun getChangePayload(oldItem: T, newItem: T): Any? = this@ComparableListAdapter.getItemChangePayload(oldItem, newItem)
    }

    /**
     * The default null means changed items get a full rebind instead of going through
     * onBindPayloads.
     */
    protected open fun getItemChangePayload(oldItem: T, newItem: T): Any? = null
}
