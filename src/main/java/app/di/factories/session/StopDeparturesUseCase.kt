/*
 * Finds the stop nearest a location, loads that stop's departures from StopRepository, and returns
 * them ordered by departure time through a private Rx mapping function.
 */
package app.di.factories.session

import app.stop.mapping.NearestStopFinder
import app.stop.mapping.StopRepository
import com.fentarix.domain.common.LatLng
import io.reactivex.functions.Function

class StopDeparturesUseCase(
    private val stopRepository: StopRepository,
    private val getStopForLocationUseCase: NearestStopFinder
) {
    fun loadDepartures(location: LatLng) = getStopForLocationUseCase.findNearest(location)
        .flatMap { stopRepository.getDepartures(it.code) }
        .map(DepartureSorter)

    private object DepartureSorter : Function<List<StopDeparture>, List<StopDeparture>> {
        override fun apply(it: List<StopDeparture>) = it.sortedWith(DepartureTimeComparator())

        // compareValues puts departures with a null departureTime before all timed ones, and
        // sortedWith is stable, so equal times keep repository order.
        private class DepartureTimeComparator : Comparator<StopDeparture> {
            override fun compare(o: StopDeparture, o2: StopDeparture) =
                compareValues(o.departureTime, o2.departureTime)
        }
    }
}
