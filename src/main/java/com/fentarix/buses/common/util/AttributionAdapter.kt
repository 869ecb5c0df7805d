package com.fentarix.buses.common.util

import android.content.Context
import android.view.ViewGroup
import com.fentarix.buses.common.util.adapter.BaseRecyclerAdapter
import com.oxford.bus.R

/**
 * [androidx.recyclerview.widget.RecyclerView.Adapter] presenting a list of
 * [Attribution]. Clicking the url opens it.
 *
 * @param attributions  list of Attribution items to show
 */
class AttributionAdapter
constructor(context: Context, attributions: Collection<Attribution> = listOf()) :
        BaseRecyclerAdapter<AttributionViewHolder>(context) {

    var attributions = attributions.toList()
        private set

    /**
     * Creates an AttributionAdapter with the contents of the given resource
     *
     * @param context The context to use
     * @param resource The resource like "R.xml.my_license_resource"
     */
    constructor(context: Context, resource: Int) :
            this(context, AttributionParser.loadFromResource(context, resource))

    override fun getItemCount(): Int {
        return attributions.size
    }

    override fun getItemViewType(position: Int): Int {
        return layoutRes
    }

    fun getItem(position: Int): Attribution {
        return attributions[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttributionViewHolder {
        val view = inflater.inflate(layoutRes, parent, false)
        return AttributionViewHolder(view)
    }

    override fun onBindViewHolder(holder: AttributionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private var layoutRes: Int = R.layout.bon_attribution
}
