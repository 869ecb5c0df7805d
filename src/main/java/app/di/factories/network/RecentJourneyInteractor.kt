/*
 * Thin pass-through to RecentJourneyRepository for loading, saving and toggling the favorite state
 * of single journeys. Each call forwards its arguments unchanged.
 */
package app.di.factories.network

import io.reactivex.Single

class RecentJourneyInteractor(private val recentJourneyRepository: RecentJourneyRepository) {

    fun getRecentJourney(id: String): Single<RecentJourney> {
        return  recentJourneyRepository.getRecentJourney(id)
    }

    fun saveRecentJourney(recentJourney: RecentJourney) {
        recentJourneyRepository.saveRecentJourney(recentJourney)
    }

    fun saveAsFavorite(recentJourney: RecentJourney) {
        // The repository writes the whole row before marking it, so a journey that was never saved
        // is stored too.
        recentJourneyRepository.saveAsFavorite(recentJourney)
    }

    fun removeFavorite(id: String) {
        recentJourneyRepository.removeFavorite(id)
    }
}
