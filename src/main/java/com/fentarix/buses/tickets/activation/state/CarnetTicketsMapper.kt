/*
 * Maps tickets grouped by carnet id to a pair. The first value is up to count tickets that can be
 * activated now. The second is the latest expiry among tickets already active.
 */
package com.fentarix.buses.tickets.activation.state

import app.build.di.getNowUtc
import com.fentarix.domain.wallet.detail.UserTicket
import com.fentarix.domain.wallet.detail.isActive
import com.fentarix.domain.wallet.detail.isAvailableForActivation
import io.reactivex.functions.Function
import org.threeten.bp.LocalDateTime

internal class CarnetTicketsMapper(
    private val count: Int
) : Function<Map<out String?, List<UserTicket>>, Pair<List<UserTicket>, LocalDateTime?>> {

    /**
     * Sorts carnets by how many tickets are activated, highest first. For example, a carnet with 3
     * activated comes before one with 1.
     */
    class CarnetCountComparator : Comparator<Map.Entry<String?, List<UserTicket>>> {
        override fun compare(o1: Map.Entry<String?, List<UserTicket>>, o2: Map.Entry<String?, List<UserTicket>>): Int {
            return compareValues(
                o2.value.count { it.activatedAt != null },
                o1.value.count { it.activatedAt != null }
            )
        }
    }

    /**
     * `to` binds more loosely than the call chains. The first value takes tickets from the
     * most-used carnets first. The second is null when nothing is active.
     */
    override fun apply(ticketsByCarnetId: Map<out String?, List<UserTicket>>): Pair<List<UserTicket>, LocalDateTime?> {
        val now = getNowUtc()
        return ticketsByCarnetId.entries
            .sortedWith(CarnetCountComparator())
            .flatMap { it.value }
            .filter { it.isAvailableForActivation(now) }
            .take(count) to ticketsByCarnetId.values.flatten()
            .filter { it.isActive(now) }
            .map { it.expiryDate }
            .max()
    }
}
