package com.fentarix.buses.journeyplanner.bottomsheet

import org.threeten.bp.LocalDateTime

/**
 * The two timing fields are nullable independently. A departure with only one of them set is not
 * timed.
 */
data class StopDeparture(
    val destinationName: String,
    val departureTime: LocalDateTime?,
    val minutesUntilDeparture: Long?,
    val monitored: Boolean
) {
    /**
     * Indicates that this departure has a valid time to show.
     */
    val isMonitoredAndTimed: Boolean
        get() = monitored && departureTime != null && minutesUntilDeparture != null
}
