package com.fentarix.buses.journeyplanner.bottomsheet

import org.threeten.bp.LocalDateTime as g_2

/**
 * The two timing fields are nullable independently. A departure with only one of them set is not
 * timed.
 */
data class StopDeparture(
    val destinationName: String,
    val departureTime: g_2?,
    val minutesUntilDeparture: Long?,
    val monitored: Boolean
) {
    /**
     * Indicates that this departure has a valid time to show.
     */
    val isMonitoredAndTimed: Boolean
        get() = monitored && departureTime != null && minutesUntilDeparture != null
}
