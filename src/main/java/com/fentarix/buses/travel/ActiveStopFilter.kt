package com.fentarix.buses.travel

import app.di.factories.session.StopDeparture
import io.reactivex.functions.Function

/**
 * Applied to departures before they are zipped with the stop. A value of -1 is dropped and 0 is
 * kept.
 */
object ActiveStopFilter: Function<List<StopDeparture>, List<StopDeparture>> {
    override fun apply(stops: List<StopDeparture>): List<StopDeparture> {
        // Keeps departures without a known time and those not yet departed
        return stops.filter {
            val minutes = it.minutesUntilDeparture
            minutes == null || minutes >= 0
        }
    }
}
