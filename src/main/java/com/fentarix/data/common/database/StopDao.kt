/*
 * Declares the stop operations: inserting a stop, reading all stops or those matching a locality
 * as SQLDelight queries, and updating or deleting favorite, recent-search and my-places markers.
 * Because it extends Transacter, callers can group several of these calls in one transaction.
 */
package com.fentarix.data.common.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface StopDao : Transacter {
  public fun insertStop(
    code: String,
    name: String,
    localityName: String,
    latitude: Double,
    longitude: Double,
    bearing: String,
    indicator: String,
    priority: Double,
    addedAsFavoriteTs: String,
    addedAsRecentSearchTs: String,
    myPlacesType: String,
    myPlacesIndex: String,
  )

  public fun selectAll(): Query<Stop>

  public fun searchStops(localityName: String?): Query<Stop>

  public fun updateMyPlacesIndex(myPlacesIndex: Int?)

  public fun deleteByCode(code: String)

  /**
   * Selects rows by opcoId, unlike the per-code updates below.
   */
  public fun removeFromMyPlaces(opcoId: String)

  public fun setFavoriteTimestamp(
    addedAsFavoriteTs: Long?,
    myPlacesType: String?,
    code: String,
  )

  public fun setMyPlaces(
    myPlacesType: String?,
    myPlacesIndex: Int?,
    opcoId: String?,
    code: String,
  )

  public fun updateStopTimestamp(addedAsRecentSearchTs: Long?, code: String)
}
