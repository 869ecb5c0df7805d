/*
 * Contract for saving, reading, deleting and favoriting recent journeys, keyed by a string id.
 * Reads are Rx types, and writes return nothing.
 */
package app.journey

import com.fentarix.data.common.database.RecentJourney
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.LocalDateTime

interface JourneyRepository {

    /**
     * Coordinates are nullable; addedAsFavorite controls whether older entries may be trimmed.
     */
    fun saveJourney(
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
    )

    fun removeFavorite(id: String)

    fun getJourney(id: String): Single<RecentJourney>

    fun getRecentJourneys(): Observable<List<RecentJourney>>

    fun deleteRecentJourney(id: String)

    fun addFavorite(id: String)
}
