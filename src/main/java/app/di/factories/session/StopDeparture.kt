/*
 * Holds one upcoming departure at a stop; departure time and minutes until departure may be
 * absent.
 */
package app.di.factories.session

import org.threeten.bp.LocalDateTime

data class StopDeparture(
    val journeyRef: String,
    val lineNumber: String,
    val lineName: String,
    val destinationRef: String,
    val departureTime: LocalDateTime?,
    val minutesUntilDeparture: Long?,
    val monitored: Boolean,
    val routeColor: String,
    val routeTextColor: String
)
