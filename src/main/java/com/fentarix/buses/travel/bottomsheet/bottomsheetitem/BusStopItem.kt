/*
 * One bus leg of the route: line, colours, departure and arrival times, stop count and visible
 * stop names, with a departures-button flag that is off by default. isSameItem matches on id
 * alone, so an item with the same id counts as the same even when other fields change.
 */
package com.fentarix.buses.travel.bottomsheet.bottomsheetitem

import com.fentarix.buses.common.base.Equatable
import com.fentarix.buses.travel.bottomsheet.bottomsheetitem.RouteItem.RoutePosition
import org.threeten.bp.LocalDateTime

data class BusStopItem(
  val id: String,
  val stopId: String?,
  val originName: String,
  val destinationName: String,
  val lineNumber: String?,
  val headSign: String?,
  val lineColor: String?,
  val textColor: String?,
  val departureTime: LocalDateTime?,
  val arrivalTime: LocalDateTime?,
  val nrOfStops: Int,
  val visibleStops: List<String>,
  val showDepartureButton: Boolean = false,
  override val connection: RoutePosition
) : RouteItem(connection), Equatable {
  override fun isSameItem(other: Equatable) = other is BusStopItem && id == other.id
}
