/*
 * Holds the aimed and expected arrival and departure times, and each of the four LocalDateTime
 * values may be null.
 */
package com.fentarix.data.stop

import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
data class DepartureAndArrivalTimes(
    val aimedArrivalTimeUTC: LocalDateTime?,
    val expectedArrivalTimeUTC: LocalDateTime?,
    val aimedDepartureTimeUTC: LocalDateTime?,
    val expectedDepartureTimeUTC: LocalDateTime?
)
