/*
 * Holds a place as a domain value, built either directly or from a stored database row whose
 * separate latitude and longitude become one LatLng.
 */
package app.address

import com.fentarix.data.common.database.Address2 as AddressEntity
import com.fentarix.domain.common.LatLng
import com.fentarix.domain.common.LongValueProvider
import com.fentarix.domain.common.LongValued
import com.fentarix.domain.common.OperatorLabel

/**
 * The four overridden fields default to null, so an address can be created from name, description,
 * placeId and location alone.
 */
data class Address(
        val name: String,
        val description: String,
        val placeId: String?,
        val location: LatLng,
        override val addedAsFavoriteTs: Long? = null,
        override val addedAsRecentSearchTs: Long? = null,
        override val myPlacesType: String? = null,
        override val myPlacesIndex: Int? = null
) : LongValued, LongValueProvider, OperatorLabel {

    /**
     * Copies a stored row field by field; a null name or description becomes an empty string,
     * while placeId stays nullable.
     */
    constructor(address: AddressEntity): this(
            address.name.orEmpty(),
            address.description.orEmpty(),
            address.placeId,
            LatLng(address.latitude, address.longitude),
            address.addedAsFavoriteTs,
            address.addedAsRecentSearchTs,
            address.myPlacesType,
            address.myPlacesIndex
    )
}
