/*
 * Base RecyclerView adapter that attaches registered click and long-click listeners to each view
 * holder and splits binding into a full path and a payload-only path. Callers register listeners
 * by view id. Each bind through the payload overload of onBindViewHolder reattaches every
 * registered listener before calling the subclass's bind method. Holders are created through
 * createItemViewHolder followed by the onViewHolderCreated hook. Holders that implement Recyclable
 * are told when they are recycled, and holders that implement Reusable decide whether they may be
 * kept after a recycle fails.
 */
package com.fentarix.buses.common.util.adapter

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<VH : RecyclerView.ViewHolder>(
    val context: Context
) : RecyclerView.Adapter<VH>() {
    // Keyed by view id; View.NO_ID stands for the view returned by getClickView / getLongClickView
    private val clickListeners = SparseArray<OnItemClickListener<in VH>?>(5)
    private val longClickListeners = SparseArray<OnItemLongClickListener<in VH>?>(5)
    protected val inflater: LayoutInflater = LayoutInflater.from(context)

    private var debug = false

    /** Adapters that override onCreateViewHolder themselves never reach this. */
    open fun createItemViewHolder(parent: ViewGroup, viewType: Int): VH =
        throw UnsupportedOperationException("${javaClass.simpleName} must override createItemViewHolder")

    /**
     * The default ignores payloads, so a subclass that emits change payloads without overriding
     * this leaves those views unchanged.
     */
    protected open fun onBindPayloads(holder: VH, position: Int, payloads: MutableList<Any>) = Unit

    protected open fun onViewHolderCreated(viewType: Int, holder: VH) = Unit

    override fun onAttachedToRecyclerView(recyclerView: androidx.recyclerview.widget.RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        if (debug) {
            timber.log.Timber.d(
                "onBindViewHolder(%s[%s, viewType=%d], %d)",
                holder::class.java.simpleName, holder, holder.itemViewType, position
            )
        }

        // Listeners are reapplied on every bind, payload binds included, so a recycled holder
        // reflects the listener maps as they are now.
        bindListeners(holder)
        // Example: payloads [p] go to onBindPayloads, while [p, PAYLOAD_REBIND] or an empty list
        // go to the full two-argument onBindViewHolder.
        if (payloads.isNotEmpty() && !payloads.contains(PAYLOAD_REBIND)) {
            onBindPayloads(holder, position, payloads)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val holder = createItemViewHolder(parent, viewType)
        if (debug) {
            timber.log.Timber.d("onCreateViewHolder(%s, %d) = %s[%s]", parent, viewType, holder::class.java.simpleName, holder)
        }
        onViewHolderCreated(viewType, holder)
        return holder
    }

    override fun onDetachedFromRecyclerView(recyclerView: androidx.recyclerview.widget.RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * A Reusable holder decides whether a view that RecyclerView could not recycle is kept; other
     * holders get the default answer.
     */
    override fun onFailedToRecycleView(holder: VH) = (holder as? Reusable)?.isReusable ?: super.onFailedToRecycleView(holder)

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        if (holder is Recyclable) {
            holder.recycle()
        }
    }

    /**
     * Override this to move the id-less click target to a child view; returning null skips binding
     * it.
     */
    open fun getClickView(holder: VH): View? = holder.itemView
    open fun getLongClickView(holder: VH): View? = holder.itemView

    private fun bindListeners(holder: VH) {
        val clickListenerCount = clickListeners.size()
        for (i in 0 until clickListenerCount) {
            val id = clickListeners.keyAt(i)
            val listener = clickListeners.valueAt(i)
            setClickListener(holder, findClickView(holder, id), listener)
        }
        val longClickListenerCount = longClickListeners.size()
        for (i in 0 until longClickListenerCount) {
            val id = longClickListeners.keyAt(i)
            val listener = longClickListeners.valueAt(i)
            setLongClickListener(holder, findLongClickView(holder, id), listener)
        }
    }

    /**
     * NO_ID resolves through the overridable getter. Any other id is looked up inside the item
     * view and yields null when the layout lacks it, in which case nothing is bound.
     */
    private fun findClickView(holder: VH, id: Int): View? {
        return if (id == View.NO_ID) {
            getClickView(holder)
        } else {
            holder.itemView.findViewById(id)
        }
    }

    private fun findLongClickView(holder: VH, id: Int): View? {
        return if (id == View.NO_ID) {
            getLongClickView(holder)
        } else {
            holder.itemView.findViewById(id)
        }
    }

    /**
     * This replaces any listener stored for the id, and it only affects holders bound afterwards.
     * A null listener stays in the map, so the next bind clears the view's old listener.
     */
    fun setOnItemClickListener(id: Int, listener: OnItemClickListener<in VH>?) {
        clickListeners.put(id, listener)
    }

    fun setOnItemClickListener(listener: OnItemClickListener<in VH>?) {
        setOnItemClickListener(View.NO_ID, listener)
    }

    fun setOnItemLongClickListener(id: Int, listener: OnItemLongClickListener<in VH>?) {
        longClickListeners.put(id, listener)
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener<in VH>?) {
        setOnItemLongClickListener(View.NO_ID, listener)
    }

    /**
     * Setting an OnClickListener makes the view clickable, so the null branch also resets
     * isClickable.
     */
    protected fun setClickListener(holder: VH, clickView: View?, listener: OnItemClickListener<in VH>?) {
        if (clickView == null) {
            // do nothing
        } else if (listener == null) {
            clickView.setOnClickListener(null)
            clickView.isClickable = false
        } else {
            clickView.setOnClickListener(ItemClickListener(holder, listener))
        }
    }

    private fun setLongClickListener(holder: VH, longClickView: View?, listener: OnItemLongClickListener<in VH>?) {
        if (longClickView == null) {
            // do nothing
        } else if (listener == null) {
            longClickView.setOnLongClickListener(null)
            longClickView.isLongClickable = false
        } else {
            longClickView.setOnLongClickListener(ItemLongClickListener(holder, listener))
        }
    }

    /**
     * The listener captures the holder, not a position, so the position is checked at click time;
     * clicks on a holder with no adapter position are dropped.
     */
    private class ItemClickListener<VH : RecyclerView.ViewHolder>(
        private val holder: VH,
        private val listener: OnItemClickListener<in VH>
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                listener.onItemClick(holder)
            }
        }
    }

    private class ItemLongClickListener<VH : RecyclerView.ViewHolder>(
        private val holder: VH,
        private val listener: OnItemLongClickListener<in VH>
    ) : View.OnLongClickListener {
        /**
         * Returns false, leaving the event unconsumed, when the holder has no adapter position;
         * otherwise the listener's result decides.
         */
        override fun onLongClick(view: View): Boolean =
                holder.adapterPosition != RecyclerView.NO_POSITION && listener.onItemLongClick(holder)
    }

    companion object {
        // A payload list containing this value forces a full rebind
        @JvmField
        val PAYLOAD_REBIND: Any = "payload_rebind"
    }
}
