/*
 * Fills one row of the recently bought tickets list from a RecentTicketItem. The views are looked
 * up once in the constructor. bind then writes the zone, icon colour, a description line and the
 * formatted expiry date into them, attaches a click handler, and passes the price info to the
 * price controls or hides them. ClickHandler sends the item's first wallet id, grouping id and
 * zone to the adapter's listener.
 */
package com.fentarix.buses.tickets.purchasedtickets

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.extension.appendWithBullet
import com.fentarix.buses.common.extension.defaultZone
import com.fentarix.buses.common.util.TicketIconView
import com.fentarix.buses.tickets.purchase.base.PricePickerView
import com.fentarix.buses.tickets.purchase.base.PriceView
import com.fentarix.buses.tickets.purchasedtickets.TicketListItem.RecentTicketItem
import com.oxford.bus.R
import org.threeten.bp.format.DateTimeFormatter

class RecentTicketViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
	private val zoneView: TextView = itemView.findViewById(R.id.zone)
	private val descriptionView: TextView = itemView.findViewById(R.id.description)
	private val expiredDaysView: TextView = itemView.findViewById(R.id.expired_days)
	private val ticketIconView: TicketIconView = itemView.findViewById(R.id.ticket_icon)
	private val pricePickerView: PricePickerView = itemView.findViewById(R.id.price_picker)
	private val priceView: PriceView = itemView.findViewById(R.id.price_view)

	/**
	 * The formatter is built once per holder and reused on every bind; the pattern gives a
	 * two-digit day, a short month name and a four-digit year.
	 */
	private val dateFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy").withZone(defaultZone())

	fun bind(item: RecentTicketItem, clickListener: PurchasedTicketsAdapter.ClickListener) {
		zoneView.text = item.zone
		ticketIconView.apply {
			showTicketIcon()
			showTicketColor(item.ticketColor)
		}
		descriptionView.apply {
			text = SpannableStringBuilder().apply {
				// The count is the number of wallet ids grouped in this row: three ids give "3x "
				// before the passenger label, and a single id gives no count prefix.
				val quantity = item.walletItemIds.count()
				if (quantity > 1) {
					append(quantity.toString())
					append("x ")
				}
				append(item.passengerType.label)
				appendWithBullet(item.product.displayLabel)
			}
		}
		expiredDaysView.text = itemView.context.getString(
				R.string.purchased_tickets_text_expired,
				dateFormatter.format(item.expiryDate.toLocalDate())
		)

		// A new handler is set on each bind, so a recycled row reports the item it currently shows
		// and not an earlier one.
		itemView.setOnClickListener(ClickHandler(clickListener, item))
		// Only purchasable items get price data; otherwise both price views are taken out of the
		// layout.
		if (item.purchasable) {
			pricePickerView.bind(item.pricePickerInfo, clickListener)
			priceView.bind(item.pricePickerInfo, clickListener)
		} else {
			pricePickerView.visibility = View.GONE
			priceView.visibility = View.GONE
		}
	}

	class ClickHandler(
			private val clickListener: PurchasedTicketsAdapter.ClickListener,
			private val item: RecentTicketItem
	) : View.OnClickListener {
		override fun onClick(view: View?) {
			// walletItemIds must not be empty, because first() throws on an empty list.
			clickListener.onTicketInfoSelected(item.walletItemIds.first(), item.groupingId, item.zone)
		}
	}
}
