package app.di.factories.session

import org.threeten.bp.g_2

/**
 * Departure time and minutes may be null, and such entries sort first.
 */
data class StopDeparture(
    val journeyRef: String,
    val lineNumber: String,
    val lineName: String,
    val destinationRef: String,
    val departureTime: g_2?,
    val minutesUntilDeparture: Long?,
    val monitored: Boolean,
    val routeColor: String,
    val routeTextColor: String
)
