/*
 * Row for an address at the start or end of the route, with an optional time. isSameItem compares
 * id alone, while data-class equality compares every field.
 */
package com.fentarix.buses.travel.bottomsheet.bottomsheetitem

import com.fentarix.buses.common.base.Equatable
import com.fentarix.buses.travel.bottomsheet.bottomsheetitem.RouteItem.RoutePosition
import org.threeten.bp.LocalDateTime

data class AddressStopItem(
  val id: String,
  val name: String,
  val arrivalOrDepartureTime: LocalDateTime?,
  override val connection: RoutePosition
) : RouteItem(connection), Equatable {
  override fun isSameItem(other: Equatable) = other is AddressStopItem && id == other.id
}
