/*
 * Binds one ticket product row. It sets the label and the passenger type text, shows the ticket
 * icon in the product's color, and passes the same price info and click listener to both the
 * quantity picker and the price view. It keeps the bound ticketId so that a row click can report
 * it.
 */
package com.fentarix.buses.tickets.purchase.products

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.util.TicketIconView
import com.fentarix.buses.tickets.purchase.base.PricePickerView
import com.fentarix.buses.tickets.purchase.base.PriceView
import com.oxford.bus.R

class TicketViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val label: TextView = itemView.findViewById(R.id.label)
    private val description: TextView = itemView.findViewById(R.id.description)
    private val icon: TicketIconView = itemView.findViewById(R.id.icon)
    private val pricePicker: PricePickerView = itemView.findViewById(R.id.price_picker)
    private val priceView: PriceView = itemView.findViewById(R.id.price_view)

    /**
     * Stays -1 until the first bind; because holders are reused, each bind overwrites it.
     */
    var ticketId: Int = -1
        private set

    fun bind(item: TicketProductsItems.TicketItem, clickListener: TicketProductsAdapter.ClickListener) {
        item.groupingId
        ticketId = item.ticketId
        label.text = item.productLabel
        description.text = item.passengerType.label
        itemView.apply {
            icon.showTicketIcon()
            icon.showTicketColor(item.ticketColor)
            pricePicker.bind(item.pricePickerInfo, clickListener)
            priceView.bind(item.pricePickerInfo, clickListener)
            // The lambda reads ticketId when the click happens, not when it is bound, so after a
            // rebind it reports the newest ticket.
            setOnClickListener { clickListener.onItemClick(ticketId) }
        }
    }

}
