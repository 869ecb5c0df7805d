package com.fentarix.buses.tickets.purchase.products

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oxford.bus.R

/**
 * Shows the active journey the ticket list is filtered by; the layout must contain origin_name and
 * destination_name.
 */
class ActiveJourneyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val originView: TextView = itemView.findViewById(R.id.origin_name)!!
    private val destinationView: TextView = itemView.findViewById(R.id.destination_name)!!

    fun bind(origin: String, destination: String) {
        originView.text = origin
        destinationView.text = destination
    }
}
