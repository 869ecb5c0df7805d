/*
 * Pairs the optional stop with its departure list so Single.zip can emit both together unchanged,
 * with the stop first and departures second.
 */
package com.fentarix.buses.travel

import app.di.util.Optional
import app.di.factories.session.StopDeparture
import app.stop.mapping.Stop
import io.reactivex.functions.BiFunction

object StopDeparturesZip: BiFunction<Optional<Stop?>, List<StopDeparture>, Pair<Optional<Stop?>, List<StopDeparture>>> {
    override fun apply(stop: Optional<Stop?>, departures: List<StopDeparture>): Pair<Optional<Stop?>, List<StopDeparture>> {
        return Pair(stop, departures)
    }

}
