/*
 * Reads and writes stops through the SQLDelight stop queries of an AddressDatabase, mapping each
 * generated Stop row to a PersistableStop. The two read methods return Observables that emit the
 * mapped list again whenever the queried table changes. insertStops is a deferred Completable that
 * inserts the given stops and then deletes stored rows whose code is not in the input, all inside
 * one transaction. The remaining methods write timestamps and my-places fields right away on the
 * calling thread.
 */
package com.fentarix.data.stop

import app.data.address.AddressDatabase
import app.build.di.MyPlacesTypeWithIndex
import com.fentarix.data.common.database.Stop
import com.squareup.sqldelight.runtime.rx.asObservable
import com.squareup.sqldelight.runtime.rx.mapToList
import io.reactivex.Completable
import io.reactivex.Observable
import org.threeten.bp.Instant

/**
 * Implementation of our [StopDao] which uses a [AddressDatabase] to persist data.
 */
class StopRepository(private val db: AddressDatabase) : StopDao {

    /**
     * Each emission is the whole stop table, mapped row by row.
     */
    override fun getAllStops(): Observable<List<PersistableStop>> {
        return db.stopQueries
            .selectAll()
            .asObservable()
            .mapToList()
            .map {
                it.toPersistableStops()
            }
    }

    /**
     * The query, including null, is passed to searchStops unchanged, so how stops match is decided
     * by that query.
     */
    override fun findStops(query: String?): Observable<List<PersistableStop>> {
        return db.stopQueries
            .searchStops(query)
            .asObservable()
            .mapToList()
            .map { list ->
                list.toPersistableStops()
            }
    }

    override fun insertStops(stops: List<PersistableStop>): Completable {
        // An empty list returns at once, so an empty input never clears the stored stops.
        if (stops.isEmpty()) return Completable.complete()
        // fromAction defers the work until subscription, so nothing is written if the Completable
        // is never subscribed.
        return Completable.fromAction {
            // Inserts and deletions share one transaction, so a failure part way rolls both back
            // together.
            db.stopQueries.transaction {
                stops.forEach {
                    // The code fills the first of the twelve arguments and again the last four;
                    // what each slot means depends on the insertStop query.
                    db.stopQueries.insertStop(
                        it.code,
                        it.name,
                        it.localityName,
                        it.latitude,
                        it.longitude,
                        it.bearing,
                        it.indicator,
                        it.priority,
                        it.code,
                        it.code,
                        it.code,
                        it.code
                    )
                }
                // Remove stored stops that are not part of the new list.
                val stopsCodes = stops.map { it.code }
                // Rows are read after the inserts, so every input code is present and only absent
                // codes are deleted: for input A, B and stored A, C, row C is removed.
                db.stopQueries.selectAll().executeAsList().forEach {
                    if (stopsCodes.contains(it.code).not()) {
                        db.stopQueries.deleteByCode(it.code)
                    }
                }
            }
        }
    }

    override fun saveRecentStop(code: String) {
        // The time is stored in epoch milliseconds on the row whose code matches.
        val now = Instant.now().toEpochMilli()
        db.stopQueries.updateStopTimestamp(now, code)
    }

    override fun updateMyPlaces(index: Int, code: String?){
        db.stopQueries.updateMyPlacesIndex(index)
    }

    override fun updateStopCategory(id: String, myPlacesTypeWithIndex: MyPlacesTypeWithIndex, code: String?){
        // The type and index come from myPlacesTypeWithIndex, followed by code and then id.
        db.stopQueries.setMyPlaces(myPlacesTypeWithIndex.myPlacesType, myPlacesTypeWithIndex.myPlacesIndex, code, id)
    }

    override fun deleteMyPlaces(id: String, code: String?){
        db.stopQueries.removeFromMyPlaces(id)
    }

    override fun updateFavoriteTimestamp(id: String, code: String?){
        val now = Instant.now().toEpochMilli()
        // Epoch-millisecond time, code and id are passed in that order.
        db.stopQueries.setFavoriteTimestamp(now, code, id)
    }

    private fun List<Stop>.toPersistableStops() = map { it.toPersistableStop() }

    /**
     * Arguments are positional, so their order must match the PersistableStop constructor; unlike
     * StopEntityMapper, this copies both timestamps and the my-places fields.
     */
    private fun Stop.toPersistableStop() = PersistableStop(
        code,
        name,
        localityName,
        latitude,
        longitude,
        bearing,
        indicator,
        priority,
        addedAsFavoriteTs,
        addedAsRecentSearchTs,
        myPlacesType,
        myPlacesIndex
    )

}
