package com.fentarix.data.stop

import com.squareup.moshi.JsonClass

/**
 * Both fields are non-null, so decoding rejects a missing or null key.
 */
@JsonClass(generateAdapter = true)
data class RouteInformation(
  val routeColor: String,
  val routeTextColor: String
)
