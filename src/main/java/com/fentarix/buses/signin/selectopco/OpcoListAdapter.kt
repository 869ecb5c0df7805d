/*
 * Feeds operator rows into a RecyclerView. storeItems passes the list to the base adapter's
 * updateItems, each bind casts the row to OpcoListItem and fills a radio button and a logo, and a
 * tap on a row reports that operator's code to the listener given at construction.
 */
package com.fentarix.buses.signin.selectopco

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.base.Equatable
import com.fentarix.buses.common.util.adapter.ComparableListAdapter
import com.fentarix.buses.common.util.adapter.updateItems
import com.oxford.bus.R

class OpcoListAdapter(private val clickListener: OnOpcoSelectedListener, context: Context) :
    ComparableListAdapter<OpcoListAdapter.OpcoViewHolder, Equatable>(context) {

    fun storeItems(value: List<Equatable>) {
        updateItems(value)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpcoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_opco, parent, false)
        return OpcoViewHolder(view)
    }

    override fun onBindViewHolder(holder: OpcoViewHolder, position: Int) {
        // Every stored item must be an OpcoListItem, because any other Equatable throws
        // ClassCastException here.
        val item = items[position] as OpcoListItem
        holder.bind(item, clickListener)
    }

    class OpcoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(opCoItem: OpcoListItem, clickListener: OnOpcoSelectedListener) {
            radioButton.setChecked(opCoItem.selected)

            // A null logoId leaves the image view untouched.
            opCoItem.logoId?.let { logoView.setImageDrawable(itemView.context.getDrawable(it)) }

            itemView.setOnClickListener { clickListener.onOpcoSelected(opCoItem.code) }
        }

        /**
         * Looked up once when the holder is constructed, and the !! throws if the inflated layout
         * lacks this view.
         */
        private val radioButton: RadioButton = itemView.findViewById(R.id.select_button)!!

        private val logoView: ImageView = itemView.findViewById(R.id.opco_logo)!!
    }

    interface OnOpcoSelectedListener {
        fun onOpcoSelected(opCoCode: String)
    }
}
