/*
 * Describes a stored recent journey: a named origin and destination with optional coordinates, the
 * time it was added, its departure date and a nullable favourite marker. Impl holds the values as
 * a data class, so two journeys are equal when every field matches. RecentJourneyAdapter carries
 * the column adapter that converts between the stored String and the LocalDateTime departureDate.
 */
package com.fentarix.data.common.database

import com.squareup.sqldelight.ColumnAdapter
import org.threeten.bp.LocalDateTime

interface RecentJourney {
    val id: String
    val originName: String
    /**
     * Coordinates are nullable, so a journey may carry only place names.
     */
    val originLatitude: Double?
    val originLongitude: Double?
    val destinationName: String
    val destinationLatitude: Double?
    val destinationLongitude: Double?
    val addedTs: Long
    val departureDate: LocalDateTime
    /**
     * This is a Long, not a Boolean, and insert has no parameter for it, so only
     * updateAddedAsFavorite sets it.
     */
    val addedAsFavorite: Long?

    data class Impl(
        override val id: String,
        override val originName: String,
        override val originLatitude: Double?,
        override val originLongitude: Double?,
        override val destinationName: String,
        override val destinationLatitude: Double?,
        override val destinationLongitude: Double?,
        override val addedTs: Long,
        override val departureDate: LocalDateTime,
        override val addedAsFavorite: Long?
    ) : RecentJourney {
        override fun toString(): String = """
        |RecentJourney.Impl [
        |  id: $id
        |  originName: $originName
        |  originLatitude: $originLatitude
        |  originLongitude: $originLongitude
        |  destinationName: $destinationName
        |  destinationLatitude: $destinationLatitude
        |  destinationLongitude: $destinationLongitude
        |  addedTs: $addedTs
        |  departureDate: $departureDate
        |  addedAsFavorite: $addedAsFavorite
        |]
        """.trimMargin()
    }

    /**
     * Supplies the String-to-LocalDateTime conversion for departureDate; no other field has an adapter here.
     */
    class RecentJourneyAdapter(
        val departureDateAdapter: ColumnAdapter<LocalDateTime, String>
    )
}
