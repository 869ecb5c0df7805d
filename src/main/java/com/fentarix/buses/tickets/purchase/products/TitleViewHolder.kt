package com.fentarix.buses.tickets.purchase.products

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oxford.bus.R

/**
 * A section title row; the layout must contain title.
 */
class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.title)!!

    fun bindTitle(title: String) {
        titleView.text = title
    }
}
