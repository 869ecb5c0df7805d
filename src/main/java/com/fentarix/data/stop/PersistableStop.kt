/*
 * Holds one stop's details for local storage, plus nullable favourite and recent-search timestamps
 * and a myPlacesType and myPlacesIndex slot.
 */
package com.fentarix.data.stop

data class PersistableStop(
    val code: String,
    val name: String,
    val localityName: String,
    val latitude: Double,
    val longitude: Double,
    val bearing: String,
    val indicator: String,
    val priority: Double,
    val addedAsFavoriteTs: Long? = null,
    val addedAsRecentSearchTs: Long? = null,
    val myPlacesType: String?,
    val myPlacesIndex: Int?
)
