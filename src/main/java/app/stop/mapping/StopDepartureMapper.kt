/*
 * Converts a StopDepartureEntity into a StopDeparture by copying its fields under new names,
 * taking colours from its route information and adding the minutes from now until departure.
 */
package app.stop.mapping

import app.build.di.getNowUtc
import app.di.factories.session.StopDeparture
import app.mapping.EntityMapper
import com.fentarix.data.stop.StopDepartureEntity
import org.threeten.bp.temporal.ChronoUnit

class StopDepartureMapper : EntityMapper<StopDepartureEntity, StopDeparture> {

    override fun map(from: StopDepartureEntity) = from.run {
        StopDeparture(
                journeyRef = journeyRef,
                lineNumber = lineRef,
                lineName = publishedLineName,
                destinationRef = destinationRef,
                departureTime = departureTime,
                minutesUntilDeparture = minutesUntil(departureTime),
                monitored = monitored,
                routeColor = routeInformation.routeColor,
                routeTextColor = routeInformation.routeTextColor)
    }

    private fun minutesUntil(departureTime: org.threeten.bp.LocalDateTime): Long? {
        return try {
            // Whole minutes are counted, so a departure 90 seconds ahead gives 1.
            getNowUtc().until(departureTime, ChronoUnit.MINUTES)
        } catch (e: Exception) {
            // Any exception leaves the minutes null instead of failing the mapping.
            null
        }
    }

}
