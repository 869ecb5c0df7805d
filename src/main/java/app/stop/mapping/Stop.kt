/*
 * Holds a stop in the domain layer; StopDatabaseMapper builds it from a PersistableStop and
 * StopModelMapper turns it into a SearchableStop.
 */
package app.stop.mapping

import com.fentarix.domain.common.LatLng
import com.fentarix.domain.common.LongValued
import com.fentarix.domain.common.LongValueProvider
import com.fentarix.domain.common.OperatorLabel

/**
 * A null addedAsFavoriteTs or addedAsRecentSearchTs means the stop is not a favourite or recent
 * search, as StopModelMapper and SearchableStop read them.
 */
data class Stop(
        val name: String,
        val localityName: String,
        val location: LatLng,
        val bearing: String,
        val indicator: String,
        val priority: Int,
        val code: String, // Code of the stop.

        override val addedAsFavoriteTs: Long?,
        override val addedAsRecentSearchTs: Long?,
        override val myPlacesType: String?,
        override val myPlacesIndex: Int?
) : LongValued, LongValueProvider, OperatorLabel
