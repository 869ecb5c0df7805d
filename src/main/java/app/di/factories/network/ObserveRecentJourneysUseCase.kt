/*
 * Turns the repository's stream of recent journeys into a display stream of non-favorites. Each
 * emitted list is filtered to drop favorites, then sorted newest first by timeAdded, then
 * converted to FavoriteItem.RecentJourney.
 */
package app.di.factories.network

import app.di.factories.repository.FavoriteItem
import io.reactivex.Observable
import io.reactivex.functions.Function

class ObserveRecentJourneysUseCase(private val recentJourneyRepository: RecentJourneyRepository) {
    fun observeRecentJourneys(): Observable<List<FavoriteItem.RecentJourney>> {
        return recentJourneyRepository.observeRecentJourneys()
            .map(NonFavoriteJourneysMapper())
    }

    private class NonFavoriteJourneysMapper : Function<List<RecentJourney>, List<FavoriteItem.RecentJourney>> {
        override fun apply(recentJourneys: List<RecentJourney>): List<FavoriteItem.RecentJourney> {
            return recentJourneys
                .filter { !it.isFavorite() }
                .sortedWith(RecentJourneyComparator())
                .map { FavoriteItem.RecentJourney(it.id, it.originName, it.originLocation, it.destinationName, it.destinationLocation, it.isFavorite()) }
        }

        // Most recently added journeys first
        private class RecentJourneyComparator : Comparator<RecentJourney> {
            override fun compare(o1: RecentJourney, o2: RecentJourney): Int {
                // The arguments are swapped so a larger timeAdded sorts first, so 200 comes before
                // 100. sortedWith is stable, so journeys with equal times keep the repository's
                // order.
                return compareValues(o2.timeAdded, o1.timeAdded)
            }

        }
    }
}
