/*
 * Binds one promoted-ticket item into its row, handing the item's price info and the shared click
 * listener to both the price picker and the price view. It then writes the label and a combined
 * product and passenger-type line into text views, and shows the ticket icon in the item's colour.
 */
package com.fentarix.buses.tickets.purchase.categories

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.util.TicketIconView
import com.fentarix.buses.tickets.purchase.base.PricePickerView
import com.fentarix.buses.tickets.purchase.base.PriceView
import com.fentarix.buses.tickets.purchase.categories.TicketCategoriesAdapter.TicketCategoriesClickListener
import com.oxford.bus.R

internal class CategoryViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val labelView: TextView = itemView.findViewById(R.id.label)
    private val descriptionView: TextView = itemView.findViewById(R.id.description)
    private val iconView: TicketIconView = itemView.findViewById(R.id.icon)
    private val pricePickerView: PricePickerView = itemView.findViewById(R.id.price_picker)
    private val priceView: PriceView = itemView.findViewById(R.id.price_view)
    /**
     * Both values stay at -1 until bind runs, and every bind overwrites them from the item's
     * grouping id and ticket id, so a recycled holder reports only its latest item.
     */
    var minQuantity: Int = -1
        private set
    var maxQuantity: Int = -1
        private set

    fun bind(item: CategoryListItem.PromotedTicketItem, clickListener: TicketCategoriesClickListener) {
        with(item) {
            pricePickerView.bind(pricePickerInfo, clickListener)
            priceView.bind(pricePickerInfo, clickListener)
            minQuantity = groupingId
            maxQuantity = ticketId
            labelView.text = groupingLabel
            // The escape is a bullet, so product "Day" with passenger type "Adult" reads "Day •
            // Adult".
            descriptionView.text = "${productLabel} \u2022 ${passengerType.label}"
            iconView.showTicketIcon()
            iconView.showTicketColor(ticketColor)
        }
    }
}
