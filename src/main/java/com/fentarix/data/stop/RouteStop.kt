/*
 * Data for a single route stop, with scheduled and expected UTC times.
 */
package com.fentarix.data.stop

import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime

/**
 * Holds one stop on a route with its aimed and expected times, and reduces them to a single best
 * time used to decide whether the stop is due.
 */
@JsonClass(generateAdapter = true)
data class RouteStop(
  val lineRef: String,
  val direction: String,
  val stopAtco: String,
  val stopName: String,
  val timingPoint: Boolean,
  val isDelayed: Boolean,
  val delay: Int?,
  val longitude: Double,
  val latitude: Double,
  val aimedArrivalUTC: LocalDateTime?,
  val expectedArrivalUTC: LocalDateTime?,
  val aimedDepartureUTC: LocalDateTime?,
  val expectedDepartureUTC: LocalDateTime?
) {
  /**
   * Departure is preferred over arrival, and expected over aimed; with only aimedDeparture 10:05
   * and expectedArrival 10:03 set, the result is 10:05.
   */
  val bestTime: LocalDateTime?
    get() = expectedDepartureUTC ?: aimedDepartureUTC ?: expectedArrivalUTC ?: aimedArrivalUTC

  /**
   * Returns true only when the best time is strictly before currentTimeUTC, so an equal time or no
   * time at all gives false.
   */
  fun isDue(currentTimeUTC: LocalDateTime): Boolean {
    val stopTime = bestTime
    return stopTime != null && stopTime <= currentTimeUTC && stopTime < currentTimeUTC
  }
}
