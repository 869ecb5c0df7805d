/*
 * Merges favorite stops, saved addresses and favorite recent journeys into one list of
 * FavoriteItem view models. The three repository streams are combined into a single list, which is
 * sorted newest first and then mapped to FavoriteItem subtypes. The second method reuses the same
 * stream and drops the journeys.
 */
package app.di.factories.repository

import app.address.Address
import app.address.PlacesAddressRepository
import app.di.factories.network.RecentJourney
import app.di.factories.network.RecentJourneyRepository
import app.stop.mapping.Stop
import app.stop.mapping.StopRepository
import com.fentarix.domain.common.LongValued
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Function3

/**
 * Holds only the three repository references and no other state, so each call to observeFavorites
 * builds an independent stream.
 */
class FavoritesFeed(
        private val stopRepository: StopRepository,
        private val addressRepository: PlacesAddressRepository,
        private val recentJourneyRepository: RecentJourneyRepository
) {
    /**
     * Sorting runs before mapping because only the source entities can be LongValued;
     * non-LongValued items sort as 0, so values 300, 100 and an unvalued item come out as 300,
     * 100, then the unvalued one. An element that is not an Address, Stop or RecentJourney throws
     * NoWhenBranchMatchedException, which ends the stream with an error.
     */
    fun observeFavorites(): Observable<List<FavoriteItem>> {
        // combineLatest emits nothing until each of the three sources has emitted at least once,
        // then emits again whenever any one of them does. Each emission concatenates stops, then
        // addresses, then journeys. sortedByDescending is stable, so items with equal timestamps
        // keep that order.
        return Observable.combineLatest(
                stopRepository.observeFavorites(),
                addressRepository.observeAddresses(),
                recentJourneyRepository.favoriteJourneys,
                Function3 { stops: List<Stop>, addresses: List<Address>, recentJourneys: List<RecentJourney> ->
                    stops + addresses + recentJourneys
                }
        )
                .map(Function { favorites ->
                    // Newest first; items without a timestamp count as 0
                    favorites.sortedByDescending { if (it is LongValued) it.value else 0L }
                })
                .map(Function { favorites -> favorites.map {favorite ->
                    when(favorite) {
                        is Address -> FavoriteItem.FavoriteAddress(
                                favorite.name,
                                favorite.description,
                                favorite.placeId,
                                favorite.location,
                                favorite.addedAsFavoriteTs,
                                favorite.addedAsRecentSearchTs,
                                favorite.myPlacesType,
                                favorite.myPlacesIndex,
                                0
                        )
                        is Stop -> FavoriteItem.FavoriteStop(
                                favorite.name,
                                favorite.localityName,
                                favorite.bearing,
                                favorite.indicator,
                                favorite.code,
                                favorite.location,
                                0,
                                favorite.addedAsFavoriteTs
                        )
                        is RecentJourney -> FavoriteItem.RecentJourney(
                                favorite.id,
                                favorite.originName,
                                favorite.originLocation,
                                favorite.destinationName,
                                favorite.destinationLocation,
                                favorite.isFavorite()
                        )
                        else -> throw NoWhenBranchMatchedException("Could not find favoritable class: $favorite")
                    }
                }})
    }
    /**
     * The filter runs after sorting and mapping, so the remaining stops and addresses keep their
     * newest-first order.
     */
    fun observeFavoritesWithoutRecentJourneys(): Observable<List<FavoriteItem>> {
        return observeFavorites().map { it.filter { favorite -> favorite !is FavoriteItem.RecentJourney } }
    }
}
