/*
 * Shows one ticket: its name, its coloured icon, and either a live expiry countdown on a gradient
 * background or a ready-to-activate prompt. setTicket does the full bind, while refreshCountdown
 * only rewrites the remaining-time text on later ticks.
 */
package com.fentarix.buses.travel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.ticket.ui.createGradientBackground
import app.ticket.ui.formatDuration
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.util.TicketIconView
import com.oxford.bus.R
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

class ActiveTicketView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val clickableView by bindView<ViewGroup>(R.id.active_ticket_clickable_layout)
    private val name by bindView<TextView>(R.id.name)
    private val timeUntilExpiry by bindView<TextView>(R.id.time_remaining)
    private val ticketIconView by bindView<TicketIconView>(R.id.ticket_icon)

    init {
        View.inflate(context, R.layout.view_active_ticket, this)
    }

    fun setTicket(activeTicket: ActiveTicket) {
        name.text = activeTicket.name

        ticketIconView.showTicketIcon()
        ticketIconView.showTicketColor(activeTicket.ticketColor)

        val localNow = activeTicket.now
        // The countdown needs both the activated flag and a non-null now. ActiveTicket's secondary
        // constructor sets them together, but the primary constructor accepts any combination.
        if (activeTicket.isActivated && localNow != null) {
            updateTimeUntilExpiry(localNow, activeTicket.expiryDate)
            clickableView.background = activeTicket.ticketColor.createGradientBackground(
                    context
            )
        } else {
            timeUntilExpiry.text = context.getString(R.string.ticket_activation_text_ready_to_activate)
            // Clearing the background stops a recycled view from keeping the gradient of a
            // previously bound activated ticket.
            clickableView.background = null
        }
    }

    fun refreshCountdown(now: LocalDateTime, expiryDate: LocalDateTime) {
        updateTimeUntilExpiry(now, expiryDate)
    }

    private fun updateTimeUntilExpiry(now: LocalDateTime, expiryDate: LocalDateTime) {
        // Remaining whole seconds: now 10:00:00 and expiry 10:05:30 give 330. Once expiry has
        // passed the count is negative.
        val timeUntilExpiry = formatDuration(
                now.until(expiryDate, ChronoUnit.SECONDS)
        )
        this.timeUntilExpiry.text = timeUntilExpiry
    }
}
