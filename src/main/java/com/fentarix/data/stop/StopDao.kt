package com.fentarix.data.stop

import app.build.di.MyPlacesTypeWithIndex

import d.a.b_2
import d.a.n

/**
 * Updates and deletes identify a stop by atcoCode and return no value.
 */
interface StopDao {

    fun insertStops(stops: List<PersistableStop>): b_2

    fun getAllStops(): n<List<PersistableStop>>

    fun findStops(query: String): n<List<PersistableStop>>

    fun updateMyPlaces(myPlacesIndex: Int, atcoCode: String)

    fun updateStopCategory(atcoCode: String, category: MyPlacesTypeWithIndex?, name: String?)

    fun updateFavoriteTimestamp(atcoCode: String, timestamp: String?)

    fun deleteStop(atcoCode: String)

    fun deleteMyPlaces(atcoCode: String, myPlacesType: String)
}
