/*
 * Transport kinds; Moshi maps these by constant name, using no dedicated adapter class.
 */
package com.fentarix.data.journey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TransportMode {
  WALK,
  BUS,
  TRAM,
  BICYCLE,
  CAR,
  SUBWAY,
  RAIL,
  FERRY,
  CABLE_CAR,
  GONDOLA,
  FUNICULAR,
  TRANSIT,
  LEG_SWITCH,
  AIRPLANE;
}
