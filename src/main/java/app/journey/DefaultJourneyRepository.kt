/*
 * SQLDelight-backed store of recent journeys in AddressDatabase. Reads return Rx streams from the
 * query objects, while writes run synchronously on the calling thread. Saving a non-favorite
 * journey trims the table afterwards so the recent set stays small.
 */
package app.journey

import app.data.address.AddressDatabase
import app.di.util.mapToOneOrThrow
import com.fentarix.data.common.database.RecentJourney
import com.squareup.sqldelight.runtime.rx.asObservable
import com.squareup.sqldelight.runtime.rx.mapToList
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime

class DefaultJourneyRepository constructor(
    private val db: AddressDatabase
) : JourneyRepository {

    override fun getRecentJourneys(): Observable<List<RecentJourney>> {
        return db.recentJourneyQueries.selectAll()
            .asObservable()
            .mapToList()
    }

    /**
     * Emits only the first query result; a missing row surfaces as a NullPointerException error on
     * the Single.
     */
    override fun getJourney(id: String): Single<RecentJourney> {
        return db.recentJourneyQueries.selectById(id)
            .asObservable()
            .mapToOneOrThrow()
            .firstOrError()
    }

    override fun deleteRecentJourney(id: String) {
        db.recentJourneyQueries.deleteRecentJourney(id)
    }

    override fun addFavorite(id: String) {
        // Stores the current epoch milliseconds as the favorite timestamp for that journey.
        val now = Instant.now().toEpochMilli()
        db.recentJourneyQueries.updateAddedAsFavorite(now, id)
    }

    override fun saveJourney(
        id: String,
        originName: String,
        originLatitude: Double?,
        originLongitude: Double?,
        destinationName: String,
        destinationLatitude: Double?,
        destinationLongitude: Double?,
        addedTs: Long,
        departureDate: LocalDateTime,
        addedAsFavorite: Boolean
    ) {
        db.recentJourneyQueries.insert(
            id,
            originName,
            originLatitude,
            originLongitude,
            destinationName,
            destinationLatitude,
            destinationLongitude,
            addedTs,
            departureDate
        )

        // Favorites skip the trimming step, so saving one never deletes another row.
        if (addedAsFavorite) return

        val count = db.recentJourneyQueries.selectRecent()
            .executeAsList()
            .size
        // Example: if selectRecent returns 4 rows after the insert, deleteOldest runs once; it
        // runs at most once per save.
        if (count > 3) {
            db.recentJourneyQueries.deleteOldest()
        }
    }

    override fun removeFavorite(id: String) {
        db.recentJourneyQueries.removeFavorite(id)
    }
}
