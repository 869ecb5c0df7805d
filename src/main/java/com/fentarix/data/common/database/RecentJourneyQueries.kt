package com.fentarix.data.common.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import org.threeten.bp.LocalDateTime as g_2

interface RecentJourneyQueries : Transacter {
    fun selectAllJourneys(): Query<RecentJourney>

    fun selectJourneyById(id: String): Query<RecentJourney>

    fun selectRecentJourneys(): Query<RecentJourney>

    /**
     * There is no addedAsFavorite parameter; set it through updateFavorite with the same id.
     */
    fun insertJourney(
        id: String,
        originName: String,
        originLatitude: Double?,
        originLongitude: Double?,
        destinationName: String,
        destinationLatitude: Double?,
        destinationLongitude: Double?,
        addedTs: Long,
        departureDate: g_2
    )

    /**
     * The signature allows null for addedAsFavorite.
     */
    fun updateFavorite(addedAsFavorite: Long?, id: String)

    fun clearJourneys()

    fun deleteJourney(id: String)

    fun deleteJourneyById(id: String)
}
