package app.search

import com.fentarix.domain.common.LatLng

/**
 * Every result carries a location, so callers can place stops and addresses alike without checking
 * the subtype.
 */
sealed class StopSearchResult {
    abstract val location: LatLng

    data class SearchableStop(
            val name: String,
            val localityName: String,
            val bearing: String,
            val indicator: String,
            override val location: LatLng,
            val distance: Int?,
            val code: String, // Code of the stop.
            val addedAsFavoriteTs: Long?,
            val isRecentSearch: Boolean, // True if the stop was added as a recent search - false otherwise.
            val priority: Int) : StopSearchResult() {
        /**
         * A stop counts as a favorite exactly when it has a favorite timestamp; there is no
         * separate flag to keep in sync.
         */
        val isFavorite: Boolean
            get() = addedAsFavoriteTs != null
    }


    /**
     * Favorite and recent state is held as nullable timestamps, where null means not set.
     */
    data class SearchableAddress(
            val name: String,
            val description: String,
            /** The place ID, or null if there is none. */
            val placeId: String?,
            override val location: LatLng,
            val addedAsFavoriteTs: Long?,
            val addedAsRecentSearchTs: Long?,

            val myPlacesType: String?,
            val myPlacesIndex: Int?) : StopSearchResult()
}
