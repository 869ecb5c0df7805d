/*
 * Maps a domain Stop to the SearchableStop that NearestStopFinder and StopListProvider hand out.
 */
package app.stop.mapping

import app.search.StopSearchResult.SearchableStop
import com.fentarix.domain.common.ModelMapper

class StopModelMapper : ModelMapper<SearchableStop, Stop> {

    override fun map(from: Stop): SearchableStop {
        return from.let {
            // distance is set to 0 for every stop; the recent-search timestamp becomes a flag that
            // is true when it is non-null, while the favourite timestamp is kept.
            SearchableStop(
                    name = it.name,
                    localityName = it.localityName,
                    bearing = it.bearing,
                    indicator = it.indicator,
                    location = from.location,
                    distance = 0,
                    code = it.code,
                    addedAsFavoriteTs = it.addedAsFavoriteTs,
                    isRecentSearch = it.addedAsRecentSearchTs != null,
                    priority = it.priority
            )
        }
    }

}
