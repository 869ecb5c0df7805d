/*
 * Defines stop storage operations keyed mostly by atcoCode: a bulk insert signalled by a
 * Completable, reads and searches that emit lists through an Observable, and update and delete
 * methods that run directly and return nothing.
 */
package com.fentarix.data.stop

import app.build.di.MyPlacesTypeWithIndex

import io.reactivex.Completable
import io.reactivex.Observable

interface StopDao {

    fun insertStops(stops: List<PersistableStop>): Completable

    fun getAllStops(): Observable<List<PersistableStop>>

    fun findStops(query: String?): Observable<List<PersistableStop>>

    fun updateMyPlaces(myPlacesIndex: Int, atcoCode: String?)

    fun updateStopCategory(atcoCode: String, category: MyPlacesTypeWithIndex, name: String?)

    fun updateFavoriteTimestamp(atcoCode: String, timestamp: String?)

    fun saveRecentStop(atcoCode: String)

    fun deleteMyPlaces(atcoCode: String, myPlacesType: String?)
}
