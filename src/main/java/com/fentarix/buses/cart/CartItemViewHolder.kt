/*
 * Renders one cart ticket row. bind fills in the name and a description line built from passenger
 * type, product and price. It also sets the restriction notice and shows either a selection mark
 * or a colored ticket icon. When both a regular and a promo price exist, the regular price is
 * struck through and followed by the promo price in red. Row clickability follows action mode, and
 * the info button shows only on rows that are not clickable.
 */
package com.fentarix.buses.cart

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.extension.appendWithBullet
import com.fentarix.buses.common.extension.formatCurrency
import com.fentarix.buses.common.extension.toVisibleOrGone
import com.fentarix.buses.common.util.TicketIconView
import com.oxford.bus.R

internal class CartItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val labelView = itemView.findViewById<TextView>(R.id.label)
    private val descriptionView = itemView.findViewById<TextView>(R.id.description)
    private val restrictionView = itemView.findViewById<TextView>(R.id.restriction)
    private val selectedIcon = itemView.findViewById<ImageView>(R.id.selected_icon)
    private val ticketIcon = itemView.findViewById<TicketIconView>(R.id.ticket_icon)
    private val infoButton = itemView.findViewById<View>(R.id.cart_ticket_info_button)

    /**
     * Holds the last item passed to bind. Reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lastItem: CartTicketItem

    fun bind(cartTicketItem: CartTicketItem) {
        lastItem = cartTicketItem

        labelView.text = cartTicketItem.ticketName

        descriptionView.text = SpannableStringBuilder().apply {
            appendWithBullet(cartTicketItem.passengerType.label)
            appendWithBullet(cartTicketItem.productLabel)

            // Both prices must be present. A promo price without a regular price falls to the else
            // branch, which then passes null.
            if (cartTicketItem.promoPrice != null && cartTicketItem.price != null) {
                appendWithBullet(cartTicketItem.price.strikethroughPrice())
                appendWithBullet(cartTicketItem.promoPrice.highlightPrice())
            } else {
                appendWithBullet(cartTicketItem.price?.let { it.formatCurrency() })
            }
        }

        restrictionView.visibility = cartTicketItem.restricted.toVisibleOrGone()
        restrictionView.text = cartTicketItem.restrictedMessage

        val selected = cartTicketItem.selected
        // These two visibilities are opposite, so exactly one of the selection mark and the ticket
        // icon shows at a time.
        selectedIcon.visibility = if (selected) View.VISIBLE else View.GONE
        ticketIcon.visibility = if (!selected) View.VISIBLE else View.GONE
        if (!selected) {
            ticketIcon.showTicketIcon()
            ticketIcon.showTicketColor(cartTicketItem.ticketColor)
        }

        itemView.isClickable = cartTicketItem.actionModeEnabled

        infoButton.setOnClickListener { cartTicketItem.onTicketInfoClick() }
        // Reads the isClickable value just set from actionModeEnabled. In action mode the button
        // is gone; otherwise it is visible.
        infoButton.visibility = (!itemView.isClickable).toVisibleOrGone()
    }

    /**
     * The span runs from 0 to the full length, covering the whole formatted price.
     */
    private fun Double.strikethroughPrice(): Spannable = SpannableStringBuilder(this.formatCurrency()).apply {
        setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun Double.highlightPrice(): Spannable = SpannableStringBuilder(this.formatCurrency()).apply {
        setSpan(ForegroundColorSpan(Color.RED), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
