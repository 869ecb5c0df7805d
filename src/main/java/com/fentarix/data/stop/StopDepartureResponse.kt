/*
 * Wraps the list of departures that arrives under the JSON key data.
 */
package com.fentarix.data.stop

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StopDepartureResponse(
    val data: List<StopDepartureEntity>
)
