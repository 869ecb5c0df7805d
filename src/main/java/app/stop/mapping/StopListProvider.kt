/*
 * Streams the repository's stops as SearchableStop lists, mapping each Stop through
 * StopModelMapper on every emission.
 */
package app.stop.mapping

import app.search.StopSearchResult.SearchableStop
import io.reactivex.Observable

class StopListProvider(private val stopRepository: StopRepository, private val stopModelMapper: StopModelMapper) {

    fun observeStops(): Observable<List<SearchableStop>> {
        return stopRepository.observeStops()
            .map { it.map(stopModelMapper::map) }
    }

}
