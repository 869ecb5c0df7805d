/*
 * Declares the database operations for saved addresses and extends Transacter, so callers can
 * group several of them in one transaction. Most rows are selected, updated and deleted by exact
 * latitude and longitude. clearMyPlacesIndex is the exception: it takes an id instead.
 */
package com.fentarix.data.common.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface AddressQueries : Transacter {
    fun selectAll(): Query<Address2>

    /**
     * Latitude comes before longitude here and in every other method that takes both.
     */
    fun selectByLocation(latitude: Double, longitude: Double): Query<Address2>

    fun clearMyPlacesIndex(id: Int?)

    fun updateTimestamp(placeId: Long?, latitude: Double, longitude: Double)

    fun updateType(myPlacesType: String?, order: Int?, latitude: Double, longitude: Double)

    fun insert(
        id: String?,
        name: String,
        description: String,
        latitude: Double,
        longitude: Double,
        addedAsFavoriteTs: Long?,
        addedAsRecentSearchTs: Long?,
        myPlacesType: String?,
        myPlacesIndex: Int?
    )

    fun deleteByLocation(latitude: Double, longitude: Double)

    fun updateSharedTimestamp(placeId: Long?, latitude: Double, longitude: Double)
}
