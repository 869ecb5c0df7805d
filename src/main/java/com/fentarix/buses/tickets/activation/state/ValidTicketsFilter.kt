/*
 * Keeps only the tickets that can be activated now.
 */
package com.fentarix.buses.tickets.activation.state

import app.build.di.getNowUtc
import com.fentarix.domain.wallet.detail.UserTicket
import com.fentarix.domain.wallet.detail.isAvailableForActivation
import io.reactivex.functions.Function

internal object ValidTicketsFilter : Function<List<UserTicket>, List<UserTicket>> {

    override fun apply(tickets: List<UserTicket>): List<UserTicket> {
        // getNowUtc is read again for each ticket, so later tickets may be checked against a
        // slightly later time.
        return tickets.filter { it.isAvailableForActivation(getNowUtc()) }
    }
}
