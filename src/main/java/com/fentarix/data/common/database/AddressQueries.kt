package com.fentarix.data.common.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface AddressQueries : Transacter {
    fun selectAllAddresses(): Query<Address2>

    /**
     * Longitude comes before latitude here and in deleteAddressesNear, while
     * updateAddressCoordinates takes latitude first.
     */
    fun selectAddressesNear(longitude: Double, latitude: Double): Query<Address2>

    fun deleteAddress(id: Int?)

    fun updateAddressLocation(placeId: Long?, name: Double, description: Double)

    fun insertNearbyAddress(name: String?, description: Int?, latitude: Double, longitude: Double)

    fun insertAddress(
        id: String?,
        name: String?,
        description: String?,
        latitude: Double,
        longitude: Double,
        addedAsFavoriteTs: Long?,
        addedAsRecentSearchTs: Long?,
        myPlacesType: String?,
        myPlacesIndex: Int?
    )

    fun deleteAddressesNear(longitude: Double, latitude: Double)

    fun updateAddressCoordinates(placeId: Long?, latitude: Double, longitude: Double)
}
