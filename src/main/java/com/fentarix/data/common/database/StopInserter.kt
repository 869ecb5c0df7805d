package com.fentarix.data.common.database

import com.fentarix.data.stop.StopEntity

/**
 * Writes the given stop list into the stop table through the driver passed in.
 */
internal class StopInserter(private val stops: d.a.u<List<StopEntity>>) {
    fun insertStops(driver: b.l.a.j.b_2) {
        insertStopRows(driver)
    }

    // Blocks until the stop list is loaded, then writes one row per stop.
    private fun insertStopRows(driver: b.l.a.j.b_2) {
        stops
            .b(d.a.g0.b_2.a())
            .a(d.a.g0.b_2.a())
            .c()
            .forEach { stop: StopEntity ->
                driver.b(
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
                    7
                ) {
                    // Bind indexes must match ?1..?8 in the column order above. atcoCode goes into
                    // the code column, so any reordering must change both places.
                    a(1, stop.atcoCode)
                    a(2, stop.name)
                    a(3, stop.localityName)
                    a(4, stop.latitude)
                    a(5, stop.longitude)
                    a(6, stop.bearing)
                    a(7, stop.indicator)
                    a(8, stop.priority)
                }
            }
    }
}
