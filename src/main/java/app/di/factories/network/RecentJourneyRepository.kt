/*
 * Bridges JourneyRepository database rows and the domain RecentJourney model. Reads go through
 * RecentJourneyRowsMapper and RecentJourneyRowMapper, which rebuild a LatLng only when both of its
 * coordinates are present. favoriteJourneys reuses observeRecentJourneys and keeps only the
 * journeys that have a favorite timestamp. Writes split each LatLng back into a nullable latitude
 * and longitude and stamp the current time. Favorite changes and deletions are forwarded by id.
 */
package app.di.factories.network

import app.journey.JourneyRepository
import com.fentarix.data.common.database.RecentJourney as DbRecentJourney
import com.fentarix.domain.common.LatLng
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

class RecentJourneyRepository(private val db: JourneyRepository) {

    fun observeRecentJourneys(): Observable<List<RecentJourney>> =
        db.getRecentJourneys().map(RecentJourneyRowsMapper())

    /**
     * This is computed on every access, so each read builds a new Observable chain over
     * db.getRecentJourneys().
     */
    val favoriteJourneys: Observable<List<RecentJourney>>
        get() = observeRecentJourneys().map(FavoriteJourneysFilter())

    fun getRecentJourney(id: String): Single<RecentJourney> {
        return db.getJourney(id).map(RecentJourneyRowMapper())
    }

    /**
     * The journey's timeAdded is not written; the stored time comes from
     * org.threeten.bp.Instant.now().toEpochMilli() when this runs.
     */
    fun saveRecentJourney(recentJourney: RecentJourney) {
        // Locals let the nullable locations be split with safe calls. A null location stores both
        // its latitude and its longitude as null.
        val originLocation = recentJourney.originLocation
        val destinationLocation = recentJourney.destinationLocation
        // Only the boolean from isFavorite() is passed, not the favorite timestamp itself.
        db.saveJourney(
            recentJourney.id,
            recentJourney.originName,
            originLocation?.latitude,
            originLocation?.longitude,
            recentJourney.destinationName,
            destinationLocation?.latitude,
            destinationLocation?.longitude,
            org.threeten.bp.Instant.now().toEpochMilli(),
            recentJourney.departureDate,
            recentJourney.isFavorite()
        )
    }

    /**
     * The full row is saved first, then addFavorite is called with the same id.
     */
    fun saveAsFavorite(recentJourney: RecentJourney) {
        saveRecentJourney(recentJourney)
        db.addFavorite(recentJourney.id)
    }

    fun addFavorite(id: String) {
        db.addFavorite(id)
    }

    fun removeFavorite(id: String) {
        db.removeFavorite(id)
    }

    fun deleteRecentJourney(id: String) {
        db.deleteRecentJourney(id)
    }

    private class RecentJourneyRowMapper : Function<DbRecentJourney, RecentJourney> {
        override fun apply(recentJourney: DbRecentJourney): RecentJourney {
            // A location is rebuilt only when both coordinates are non-null, so a row with only a
            // latitude yields null. The !! is needed because the compiler does not smart-cast
            // these row properties after the null checks.
            val originLocation: LatLng? =
                if (recentJourney.originLatitude != null && recentJourney.originLongitude != null) LatLng(
                    recentJourney.originLatitude!!, recentJourney.originLongitude!!
                ) else null
            val destinationLocation: LatLng? =
                if (recentJourney.destinationLatitude != null && recentJourney.destinationLongitude != null) LatLng(
                    recentJourney.destinationLatitude!!, recentJourney.destinationLongitude!!
                ) else null
            // The row's addedTs becomes timeAdded, and addedAsFavorite becomes addedAsFavoriteTs,
            // so a non-null value there makes the journey a favorite.
            return RecentJourney(
                recentJourney.id, recentJourney.originName, originLocation,
                recentJourney.destinationName,
                destinationLocation, recentJourney.addedTs,
                recentJourney.departureDate,
                recentJourney.addedAsFavorite
            )
        }
    }

    private class RecentJourneyRowsMapper : Function<List<DbRecentJourney>, List<RecentJourney>> {
        override fun apply(recentJourneys: List<DbRecentJourney>): List<RecentJourney> {
            val result = mutableListOf<RecentJourney>()
            for (recentJourney in recentJourneys) {
                // One mapper is made per row. Row order and count are kept, and an empty list
                // yields an empty list.
                result.add(RecentJourneyRowMapper().apply (recentJourney))
            }
            return result
        }
    }

    private class FavoriteJourneysFilter : Function<List<RecentJourney>, List<RecentJourney>> {
        override fun apply(recentJourneys: List<RecentJourney>): List<RecentJourney> {
            val result = mutableListOf<RecentJourney>()
            for (recentJourney in recentJourneys) {
                // Journeys are kept in input order.
                if (recentJourney.isFavorite()) {
                    result.add(recentJourney)
                }
            }
            return result
        }
    }
}
