/*
 * Shows a ticket text row by writing the item's text into its ticket_text view on every bind.
 */
package com.fentarix.buses.tickets.purchase.categories

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oxford.bus.R

class TicketTextViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
    fun bind(item : CategoryListItem.TicketTextItem) {
        itemView.findViewById<TextView>(R.id.ticket_text).text = item.ticketText
    }
}
