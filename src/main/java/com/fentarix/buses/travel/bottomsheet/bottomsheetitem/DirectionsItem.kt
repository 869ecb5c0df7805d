/*
 * Walking leg row with its distance in metres and duration in minutes. WALK is the only icon, and
 * isSameItem matches by id.
 */
package com.fentarix.buses.travel.bottomsheet.bottomsheetitem

import com.fentarix.buses.common.base.Equatable

data class DirectionsItem(
  val id: String,
  val distanceMeters: Int,
  val icon: DirectionIcon,
  val durationMin: Int
) : Equatable {

  enum class DirectionIcon {
    WALK
  }

  override fun isSameItem(other: Equatable) = other is DirectionsItem && other.id == id
}
