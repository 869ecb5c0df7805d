/*
 * Domain model of a stored journey. Whether it is a favorite depends only on addedAsFavoriteTs,
 * which also meets the LongValued contract.
 */
package app.di.factories.network

import com.fentarix.domain.common.LatLng
import com.fentarix.domain.common.LongValued
import org.threeten.bp.LocalDateTime

data class RecentJourney(
        val id: String,
        val originName: String,
        val originLocation: LatLng?,
        val destinationName: String,
        val destinationLocation: LatLng?,
        val timeAdded: Long,
        val departureDate: LocalDateTime,
        override val addedAsFavoriteTs: Long?): LongValued {
    /**
     * Any non-null timestamp, including 0, counts as a favorite.
     */
    fun isFavorite() = addedAsFavoriteTs != null
}
