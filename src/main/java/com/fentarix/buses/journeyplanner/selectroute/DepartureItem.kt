/*
 * A list row for one planned journey, holding its times, duration and legs.
 */
package com.fentarix.buses.journeyplanner.selectroute

import com.fentarix.buses.common.base.Equatable
import com.fentarix.domain.journey.model.JourneyLeg
import org.threeten.bp.LocalDateTime

data class DepartureItem(
        val id: Int,
        val departureTime: LocalDateTime,
        val scheduledDepartureTime: LocalDateTime?,
        val arrivalTime: LocalDateTime,
        val durationMinutes: Int,
        val legs: List<JourneyLeg>
) : Equatable {

    override fun isSameItem(other: Equatable): Boolean {
        // Only the id decides identity, so two items with the same id but different times or legs
        // still count as the same row.
        return other is DepartureItem && other.id == this.id
    }
}
