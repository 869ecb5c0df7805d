package com.fentarix.data.common.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

/**
 * StopDao extends Transacter, so several of these writes can run inside one transaction { } block
 * and commit or roll back together.
 */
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

  public fun queryStops(): Query<Stop>

  public fun queryStopsByLocality(localityName: String): Query<Stop>

  public fun removeMyPlacesIndex(myPlacesIndex: Int?)

  public fun removeStop(code: String)

  public fun removeAllStops(opcoId: String)

  public fun updateFavoriteStop(
    addedAsFavoriteTs: Long?,
    myPlacesType: String?,
    code: String,
  )

  public fun updateMyPlaces(
    myPlacesType: String?,
    myPlacesIndex: Int?,
    opcoId: String?,
    code: String,
  )

  public fun updateRecentSearch(addedAsRecentSearchTs: Long?, code: String)
}
