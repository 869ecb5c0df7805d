package com.fentarix.buses.common.util.adapter

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.extension.checkMainThread
import java.util.Collections

/**
 * Adapter that keeps an unmodifiable list of items and updates it through [DiffUtil],
 * using the callback returned by [calculateDiff].
 */
abstract class DiffListAdapter<VH : RecyclerView.ViewHolder, T> protected constructor(
    context: Context
) : BaseRecyclerAdapter<VH>(context) {
    @get:JvmName("itemList")
    var items: List<T> = emptyList()
        private set

    /**
     * unmodifiableList wraps the list without copying it, so the caller must not change the passed
     * list afterwards.
     */
    private fun storeItems(items: List<T>) {
        this.items = Collections.unmodifiableList(items)
    }

    fun getItems(): List<T> = items

    override fun getItemCount(): Int = items.size

    abstract fun calculateDiff(oldItems: List<T>, items: List<T>): DiffUtil.Callback

    fun setItems(items: List<T>, detectMoves: Boolean = true) {
        checkMainThread()
        // The diff is computed on the main thread, so a large list blocks it until the diff is
        // done.
        val diffResult = DiffUtil.calculateDiff(calculateDiff(this.items, items), detectMoves)
        applyDiffResult(items, diffResult)
    }

    /**
     * Items are stored before the dispatch so item counts match the new list; a null result falls
     * back to a full notifyDataSetChanged.
     */
    fun applyDiffResult(items: List<T>, diffResult: DiffUtil.DiffResult?) {
        checkMainThread()
        storeItems(items)
        diffResult?.dispatchUpdatesTo(this) ?: notifyDataSetChanged()
    }
}

/** Stores [items] through a diff against the current ones. */
fun <T> DiffListAdapter<*, T>.updateItems(items: List<T>) = setItems(items)
