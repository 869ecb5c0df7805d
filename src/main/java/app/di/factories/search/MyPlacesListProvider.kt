/*
 * Builds the live my-places list by combining the latest stop list and the latest address list
 * from the two repositories. Each emission keeps only entries that have both a label and a rank.
 * It wraps them as MyPlacesStop or MyPlacesAddress items that carry their MyPlacesTypeWithIndex,
 * then sorts them by index. Nothing is emitted until both sources have emitted at least once.
 * After that, any change from either source rebuilds the whole list.
 */
package app.di.factories.search

import app.build.di.MyPlacesTypeWithIndex
import app.address.Address
import app.address.PlacesAddressRepository
import app.di.factories.repository.FavoriteItem
import app.stop.mapping.Stop
import app.stop.mapping.StopRepository
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class MyPlacesListProvider(private val stopRepository: StopRepository,
                           private val addressRepository: PlacesAddressRepository) {

    /**
     * distinctUntilChanged compares consecutive lists with equals, so a repository that re-emits
     * an equal list does not trigger a rebuild.
     */
    fun observeMyPlaces(): Observable<List<FavoriteItem.MyPlace>> =
            Observable.combineLatest(
                stopRepository.observeStopsWithLocation().distinctUntilChanged(),
                addressRepository.observeCompleteAddresses().distinctUntilChanged(),
                BiFunction<List<Stop>, List<Address>, List<FavoriteItem.MyPlace>> { myPlacesStops, myPlacesAdresses ->
                    (myPlacesStops + myPlacesAdresses).mapNotNull { operatorLabel ->
                        with(operatorLabel) {
                            // Copied into locals so the null checks below can smart-cast them to
                            // non-null.
                            val labelName = this.label
                            val labelRank = this.rank
                            // Only places with both a label and a rank are shown in my places
                            val index = if (labelName != null && labelRank != null) {
                                MyPlacesTypeWithIndex(
                                    labelName,
                                    labelRank
                                )
                            } else {
                                null
                            }
                            // A null index makes mapNotNull drop the entry. For example, a stop
                            // with a label but no rank never reaches the mapping below.
                            index?.let { Pair(it, operatorLabel) }
                        }
                    }
                            .map { (myPlacesIndex, location) ->
                                when (location) {
                                    is Stop -> {
                                        // Anything other than a Stop or an Address throws below.
                                        // The combined list can hold only these two types.
                                        with(location) {
                                            // Inside with, a bare location would resolve to the
                                            // lambda's local variable, so this.location is needed
                                            // to read the stop's own location property.
                                            FavoriteItem.MyPlace.MyPlacesStop(
                                                name,
                                                localityName,
                                                bearing,
                                                indicator,
                                                this.code,
                                                this.location,
                                                null,
                                                this.value,
                                                myPlacesIndex
                                            )
                                        }
                                    }
                                    is Address -> {
                                        with(location) {
                                            // The same fields are read from the address, with null
                                            // in the same argument position used for stops.
                                            FavoriteItem.MyPlace.MyPlacesAddress(
                                                name,
                                                description,
                                                placeId,
                                                this.location,
                                                null,
                                                this.value,
                                                myPlacesIndex
                                            )
                                        }
                                    }
                                    else -> throw IllegalArgumentException()
                                }
                            }.sortedBy { it.myPlacesTypeWithIndex.myPlacesIndex }
                }
            )
}
