/*
 * Lists the queries on stored recent journeys. Each read returns a SQLDelight Query that can be
 * run or observed, and because the interface extends Transacter, several of these calls can run in
 * one transaction.
 */
package com.fentarix.data.common.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import org.threeten.bp.LocalDateTime

interface RecentJourneyQueries : Transacter {
    fun selectAll(): Query<RecentJourney>

    fun selectById(id: String): Query<RecentJourney>

    fun selectRecent(): Query<RecentJourney>

    /**
     * There is no addedAsFavorite parameter; set it through updateAddedAsFavorite with the same id.
     */
    fun insert(
        id: String,
        originName: String,
        originLatitude: Double?,
        originLongitude: Double?,
        destinationName: String,
        destinationLatitude: Double?,
        destinationLongitude: Double?,
        addedTs: Long,
        departureDate: LocalDateTime
    )

    /**
     * The row is chosen by the same id that was passed to insert.
     */
    fun updateAddedAsFavorite(addedAsFavorite: Long?, id: String)

    fun deleteOldest()

    fun removeFavorite(id: String)

    fun deleteRecentJourney(id: String)
}
