/*
 * Defines the immutable view models for a favorites list: recent journeys, favorite stops and
 * favorite addresses under the sealed FavoriteItem, and a separate sealed MyPlace family for a
 * stop or address tied to a MyPlacesTypeWithIndex. FavoritesFeed builds the three FavoriteItem
 * kinds from repository entities. MyPlace is nested in FavoriteItem but does not extend it, so a
 * when over FavoriteItem never has to cover it.
 */
package app.di.factories.repository

import app.build.di.MyPlacesTypeWithIndex
import com.fentarix.domain.common.LatLng

sealed class FavoriteItem {
    /**
     * Both locations are nullable, so a journey may be listed without coordinates for either end.
     */
    data class RecentJourney(
            val id: String,
            val originName: String,
            val originLocation: LatLng?,
            val destinationName: String,
            val destinationLocation: LatLng?,
            val isFavorite: Boolean
    ) : FavoriteItem()

    /**
     * FavoritesFeed always fills distance with 0; a null addedAsFavoriteTs is allowed.
     */
    data class FavoriteStop(
            val name: String,
            val localityName: String,
            val bearing: String,
            val indicator: String,
            val code: String,
            val location: LatLng,
            val distance: Int?,
            val addedAsFavoriteTs: Long?
    ): FavoriteItem()

    /**
     * myPlacesType and myPlacesIndex are nullable, so an address need not belong to any my-places
     * slot.
     */
    data class FavoriteAddress(
            val name: String,
            val description: String,
            val placeId: String?,
            val location: LatLng,
            val addedAsFavoriteTs: Long?,
            val addedAsRecentSearchTs: Long?,
            val myPlacesType: String?,
            val myPlacesIndex: Int?,
            val distance: Int?
    ): FavoriteItem()

    sealed class MyPlace {
        abstract val name: String
        abstract val localityName: String
        abstract val myPlacesTypeWithIndex: MyPlacesTypeWithIndex

        /**
         * Newlines in the locality become comma separators, e.g. name "High St" with locality
         * "Leeds\nCentre" gives "High St, Leeds, Centre"; an empty locality gives just "High St".
         */
        fun displayName() = if (localityName.isEmpty()) name else "$name, ${localityName.replace("\n", ", ")}"

        data class MyPlacesStop(
                override val name: String,
                override val localityName: String,
                val bearing: String,
                val indicator: String,
                val code: String,
                val location: LatLng,
                val distance: Int?,
                val addedAsFavoriteTs: Long?,
                override val myPlacesTypeWithIndex: MyPlacesTypeWithIndex
        ): MyPlace()

        data class MyPlacesAddress(
                override val name: String,
                private val description: String,
                val placeId: String?,
                val location: LatLng,
                val distance: Int?,
                val addedAsFavoriteTs: Long?,
                override val myPlacesTypeWithIndex: MyPlacesTypeWithIndex
        ): MyPlace() {
            /**
             * The private description is reachable only as localityName, so displayName appends
             * the address description.
             */
            override val localityName: String get() = description
        }
    }
}
