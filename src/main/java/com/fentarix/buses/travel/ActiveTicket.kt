/*
 * Models one wallet ticket row for the active tickets list, built from a UserTicket and a clock
 * reading. The reading is kept only for activated tickets, so two snapshots of an inactive ticket
 * compare equal while an activated one changes on every tick.
 */
package com.fentarix.buses.travel

import com.fentarix.buses.common.base.Equatable
import com.fentarix.domain.wallet.detail.TicketColor
import com.fentarix.domain.wallet.detail.UserTicket
import com.fentarix.domain.wallet.detail.isActive
import org.threeten.bp.LocalDateTime

data class ActiveTicket(
        val walletItemId: Int,
        val name: String,
        val expiryDate: LocalDateTime,
        val ticketColor: TicketColor,
        val isActivated: Boolean,
        val now: LocalDateTime?,
) : Equatable {
    constructor(userTicket: UserTicket, now: LocalDateTime) : this(
            walletItemId = userTicket.walletItemId,
            name = userTicket.product.name,
            expiryDate = userTicket.expiryDate,
            ticketColor = userTicket.ticketColor,
            isActivated = userTicket.isActive(now),
            now = if (userTicket.isActive(now)) now else null,
    )

    /**
     * Uses full data equality, so any changed field, including a new now, makes this a different
     * item.
     */
    override fun isSameItem(other: Equatable): Boolean = other is ActiveTicket && other == this

    /**
     * Matches on walletItemId alone, ignoring name, colour, activation and time.
     */
    fun hasSameId(other: Equatable): Boolean = other is ActiveTicket && (other.walletItemId == walletItemId)
}
