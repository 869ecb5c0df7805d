/*
 * Loads a list of stops from an RxJava Single and writes each one into the stop table through a
 * raw SqlDriver statement. The public insertStops only delegates to the private worker. That
 * worker blocks the calling thread until the Single emits, then issues one INSERT per stop in list
 * order.
 */
package com.fentarix.data.common.database

import com.fentarix.data.stop.StopEntity
import com.squareup.sqldelight.db.SqlDriver
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class StopInserter(private val stops: Single<List<StopEntity>>) {
    fun insertStops(driver: SqlDriver) {
        insertStopRows(driver)
    }

    // Blocks until the stop list is loaded, then writes one row per stop.
    private fun insertStopRows(driver: SqlDriver) {
        // The schedulers only move the upstream work, since blockingGet still holds the caller; an
        // error from the Single is rethrown here before any row is written.
        stops
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.computation())
            .blockingGet()
            .forEach { stop: StopEntity ->
                driver.execute(
                    null,
                    """
          |INSERT INTO stop(
          |    code,
          |    name,
          |    localityName,
          |    latitude,
          |    longitude,
          |    bearing,
          |    indicator,
          |    priority
          |)
          |VALUES (?1, ?2, ?3, ?4, ?5, ?6, ?7, ?8)
        """.trimMargin(),
                    8
                ) {
                    // Binder indexes are 1-based and follow the column order of the INSERT, so
                    // atcoCode fills the code column.
                    bindString(1, stop.atcoCode)
                    bindString(2, stop.name)
                    bindString(3, stop.localityName)
                    bindDouble(4, stop.latitude)
                    bindDouble(5, stop.longitude)
                    bindString(6, stop.bearing)
                    bindString(7, stop.indicator)
                    // priority is bound as a double, so the column receives a floating-point value
                    // whatever its numeric type.
                    bindDouble(8, stop.priority.toDouble())
                }
            }
    }
}
