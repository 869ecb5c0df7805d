/*
 * Finds the stop whose coordinates match a given location and maps it to a SearchableStop through
 * StopModelMapper.
 */
package app.stop.mapping

import app.search.StopSearchResult.SearchableStop
import com.fentarix.domain.common.LatLng
import io.reactivex.Single

class NearestStopFinder(private val stopRepository: StopRepository, private val stopModelMapper: StopModelMapper) {

    fun findNearest(location: LatLng): Single<SearchableStop> {
        return stopRepository.getStops()
                .map { stops: List<Stop> ->
                    stops.first {
                        // Both coordinates must be exactly equal; if no stop matches, first throws
                        // NoSuchElementException and the Single emits an error.
                        it.location.latitude == location.latitude && it.location.longitude == location.longitude
                    }
                }
                .map { stopModelMapper.map(it) }
    }

}
