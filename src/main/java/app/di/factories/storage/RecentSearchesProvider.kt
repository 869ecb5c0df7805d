/*
 * Combines the recent stops and recent addresses streams into one sorted list of search results.
 * combineLatest emits only after both repositories have emitted, then again with the latest lists
 * whenever either changes. Stops are put ahead of addresses in the combined list, and the stable
 * sort keeps that order for equal values.
 */
package app.di.factories.storage

import app.address.Address
import app.address.AddressMapper
import app.address.PlacesAddressRepository
import app.search.StopSearchResult
import app.stop.mapping.Stop
import app.stop.mapping.StopModelMapper
import app.stop.mapping.StopRepository
import com.fentarix.domain.common.LongValueProvider
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class RecentSearchesProvider(private val stopRepository: StopRepository,
                             private val stopModelMapper: StopModelMapper,
                             private val addressRepository: PlacesAddressRepository,
                             private val addressModelMapper: AddressMapper) {

    // Sorted by descending long value; items without one count as 0
    fun observeRecentSearches(): Observable<List<StopSearchResult>> =
            Observable.combineLatest(stopRepository.observeRecentSearches(),
                                     addressRepository.observeRecentAddresses(),
                                     BiFunction { stops: List<Stop>, addresses: List<Address> -> stops + addresses })
                .map { it.sortedByDescending { if (it is LongValueProvider) it.getLongValue() else 0L } }
                .map {
                    // Presized because every item maps to exactly one result.
                    val result = ArrayList<StopSearchResult>(it.size)
                    it.mapTo(result) {
                        // Only Stop and Address can occur, since the list is built from those two
                        // typed lists; any other item would throw and end the stream with an
                        // error.
                        when (it) {
                            is Stop -> stopModelMapper.map(it)
                            is Address -> addressModelMapper.map(it)
                            else -> throw NoWhenBranchMatchedException("Could not cast recent search object $it")
                        }
                    }
                    result
                }
}
