/*
 * Diffs DiffItem lists: a reference match short-circuits both checks, and otherwise the new item
 * judges the old one. Subclasses must supply getChangePayload, which throws here.
 */
package com.fentarix.buses.common.util.adapter

open class ComparableDiffCallback<T : DiffItem<in T>>(
    oldItems: List<T>,
    newItems: List<T>
) : ListDiffCallback<T>(oldItems, newItems) {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = newItem === oldItem || newItem.isSameItem(oldItem)
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = newItem === oldItem || newItem.hasSameContent(oldItem)
    override fun getChangePayload(oldItem: T, newItem: T): Any? = throw AbstractMethodError()
}
