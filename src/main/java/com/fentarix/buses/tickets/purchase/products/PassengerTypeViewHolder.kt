package com.fentarix.buses.tickets.purchase.products

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oxford.bus.R

/**
 * The passenger type picker row; the layout must contain label. The row only reacts to taps when
 * there is another passenger type to choose.
 */
class PassengerTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val labelView: TextView = itemView.findViewById(R.id.label)!!

    fun bind(item: TicketProductsItems.PassengerTypesItem) {
        labelView.text = item.passengerType.label
        itemView.isEnabled = item.hasMultipleChoices
    }
}
