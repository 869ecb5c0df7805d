/*
 * Fills one list row for a purchased ticket, or for a carnet of several tickets grouped into one
 * item. The holder looks up its child views once when it is created. Each call to bind then sets
 * every text, colour, visibility and click listener from the item, so nothing from the item a
 * recycled row showed before survives. Whether the ticket is activated drives most branches: the
 * status line, the button style and action, the expiry wording and the card backgrounds. User
 * actions go out through the adapter's ClickListener with wallet item ids, the ticket id or the
 * carnet's id list.
 */
package com.fentarix.buses.tickets.purchasedtickets

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.build.di.getNowUtc
import app.ticket.ui.TicketColors
import com.fentarix.buses.common.extension.appendWithBullet
import com.fentarix.buses.common.extension.asZonedDateTime
import com.fentarix.buses.common.extension.daysBetween
import com.fentarix.buses.common.extension.toVisibility
import com.fentarix.buses.common.util.TicketIconView
import com.oxford.bus.R
import org.threeten.bp.format.DateTimeFormatter

class PurchasedTicketViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * card2 and card3 are the extra cards stacked behind the main one, shown or hidden by ticket
     * count near the end of bind.
     */
    private val card2: View = itemView.findViewById(R.id.card2)
    private val card3: View = itemView.findViewById(R.id.card3)
    private val cardMainContent: View = itemView.findViewById(R.id.card_main_content)
    private val card2Content: View = itemView.findViewById(R.id.card2_content)
    private val card3Content: View = itemView.findViewById(R.id.card3_content)
    private val zone: TextView = itemView.findViewById(R.id.zone)
    private val activated: TextView = itemView.findViewById(R.id.activated)
    private val description: TextView = itemView.findViewById(R.id.description)
    private val validUntil: TextView = itemView.findViewById(R.id.valid_until)
    private val showTicket: TextView = itemView.findViewById(R.id.show_ticket)
    private val gift: TextView = itemView.findViewById(R.id.gift)
    private val moreActions: ImageView = itemView.findViewById(R.id.more_actions)
    private val days: TextView = itemView.findViewById(R.id.days)
    private val ticketIcon: TicketIconView = itemView.findViewById(R.id.ticket_icon)
    /**
     * The formatters are built once per holder and reused by every bind; HH:mm is 24-hour, so
     * quarter past six in the evening prints as 18:15.
     */
    private val timeFormat = DateTimeFormatter.ofPattern("HH:mm")
    private val dateFormat = DateTimeFormatter.ofPattern("dd MMM yyyy")

    fun bind(
        item: TicketListItem.PurchasedTicketItem,
        clickListener: PurchasedTicketsAdapter.ClickListener
    ) = with(itemView) {
        zone.setText(item.zone)
        // The carnet's size picks the plural status strings and how many stacked cards show; a
        // lone ticket gives 1.
        val ticketsCount = item.walletItemIdsInCarnet.size
        // Branches are checked in order, so activation wins over gift receipt, and gift receipt
        // wins over gifting eligibility. Each state has a variant that carries the count, used
        // only when the carnet holds more than one ticket; for example, 3 activated tickets pick
        // the multiple-active string with 3.
        val statusText = if (item.isActivated && ticketsCount > 1) {
            context.getString(
                R.string.purchased_tickets_text_ticket_multiple_active,
                ticketsCount
            )
        } else if (item.isActivated) {
            context.getString(R.string.purchased_tickets_text_ticket_active)
        } else if (item.receivedAsGift && ticketsCount > 1) {
            context.getString(
                R.string.purchased_tickets_multiple_received_as_gift,
                ticketsCount
            )
        } else if (item.receivedAsGift) {
            context.getString(R.string.purchased_tickets_received_as_gift)
        } else if (item.isValidForGifting && ticketsCount > 1) {
            context.getString(
                R.string.purchased_tickets_text_ticket_multiple_ready_gift_activate,
                ticketsCount
            )
        } else if (item.isValidForGifting) {
            context.getString(R.string.purchased_tickets_text_ticket_ready_gift_activate)
        } else if (ticketsCount > 1) {
            context.getString(
                R.string.purchased_tickets_text_ticket_multiple_ready_activate,
                ticketsCount
            )
        } else {
            context.getString(R.string.purchased_tickets_text_ticket_ready_activate)
        }
        activated.setText(statusText)
        // Activated tickets get a white button that opens the ticket, and other tickets get a
        // primary button that starts activation. Both branches set the background, text colour,
        // label and listener, because a recycled view may still carry the other state.
        if (item.isActivated) {
            // The mutated secondary background is prepared but not applied
            context.getDrawable(R.drawable.button_background_secondary_small)?.mutate()
                ?.apply {
                    alpha = 95
                }
            showTicket.background =
                context.getDrawable(R.drawable.button_background_white_small)?.mutate()
            showTicket.setTextColor(context.getColor(R.color.black))
            showTicket.text = context.getString(R.string.purchased_tickets_label_show_ticket)
            showTicket.setOnClickListener {
                clickListener.onTicketClicked(item.walletItemId)
            }
        } else {
            showTicket.background =
                context.getDrawable(R.drawable.button_background_primary_small)?.mutate()
            showTicket.setTextColor(context.getColor(R.color.white))
            showTicket.text =
                context.getString(R.string.purchased_tickets_label_activate_ticket)
            showTicket.setOnClickListener {
                // Carnet multi-activation passes the ticket id, other multi-activation passes the
                // wallet item id, and single activation also passes the expiry that activation
                // would set.
                if (item.carnetId != null && item.isMultiActivation) {
                    clickListener.onCarnetActivationSelected(item.ticketId)
                } else if (item.isMultiActivation) {
                    clickListener.onMultiActivationSelected(item.walletItemId)
                } else {
                    clickListener.onSingleActivationSelected(
                        item.walletItemId,
                        item.expiryDateAfterActivation
                    )
                }
            }
        }

        // Tapping anywhere else on the row opens the ticket, whether or not it is activated.
        itemView.setOnClickListener {
            clickListener.onTicketClicked(item.walletItemId)
        }

        ticketIcon.showTicketColor(item.ticketColor)

        // Passenger type and then product name are each appended by appendWithBullet into one
        // spannable line.
        val builder = SpannableStringBuilder()
        builder.appendWithBullet(item.passengerType.label)
        builder.appendWithBullet(item.product.name)
        description.setText(builder)

        // Expiry wording compares calendar dates of the current time from getNowUtc and the
        // expiry, so the line between today and tomorrow falls at midnight, not after 24 hours.
        val currentTime = getNowUtc()
        val validUntilText = if (item.isActivated) {
            if (currentTime.toLocalDate() == item.expiryDate.toLocalDate()) {
                context.getString(
                    R.string.purchased_tickets_text_expires_at,
                    timeFormat.format(item.expiryDate.asZonedDateTime())
                )
            } else if (currentTime.plusDays(1L).toLocalDate() == item.expiryDate.toLocalDate()) {
                // An expiry on the next calendar day shows its time followed by the word tomorrow.
                context.getString(
                    R.string.purchased_tickets_text_expires_at,
                    timeFormat.format(item.expiryDate.asZonedDateTime())
                            + " tomorrow"
                )
            } else if (daysBetween(currentTime, item.expiryDate) <= 7) {
                // Beyond tomorrow, a daysBetween result of up to 7 is shown as a day count, and
                // anything larger shows the full expiry date.
                context.getString(
                    R.string.purchased_tickets_text_expires_in_days,
                    (daysBetween(currentTime, item.expiryDate)).toString()
                )
            } else {
                context.getString(
                    R.string.purchased_tickets_text_expires, dateFormat.format(
                        item.expiryDate.asZonedDateTime()
                    )
                )
            }
        } else {
            // Tickets not yet activated always show the date by which they must be activated,
            // formatted from the same expiryDate field.
            context.getString(
                R.string.purchased_tickets_text_activate_by,
                dateFormat.format(item.expiryDate.asZonedDateTime())
            )
        }
        validUntil.text = validUntilText

        days.text = item.displayDaysValid.toString()
        // The gift listener is attached even when the button is hidden, so it is already in place
        // once the item becomes eligible.
        gift.visibility = item.isValidForGifting.toVisibility()
        gift.setOnClickListener {
            clickListener.onGiftSelected(item.walletItemIdsInCarnet)
        }
        moreActions.setOnClickListener {
            // first() requires walletItemIdsInCarnet to be non-empty and throws
            // NoSuchElementException otherwise; the info action gets the first ticket's wallet
            // item id.
            clickListener.onTicketInfoSelected(
                item.walletItemIdsInCarnet.first(),
                item.groupingId,
                item.zone
            )
        }

        // One ticket shows only the main card, two tickets also show card2, and three or more show
        // both extra cards; a count of 5 still shows just two.
        card2.visibility = if (ticketsCount >= 2) View.VISIBLE else View.GONE
        card3.visibility = if (ticketsCount >= 3) View.VISIBLE else View.GONE

        // Activated rows put one gradient drawable, built from the ticket colour, on all three
        // card contents. Inactive rows reset to plain white, so a recycled activated row loses its
        // gradient.
        if (item.isActivated) {
            val gradientBackground =
                TicketColors.createGradientBackground(item.ticketColor, context)
            cardMainContent.background = gradientBackground
            card2Content.background = gradientBackground
            card3Content.background = gradientBackground
        } else {
            cardMainContent.setBackgroundResource(R.color.white)
            card2Content.setBackgroundResource(R.color.white)
            card3Content.setBackgroundResource(R.color.white)
        }

    }
}
