/*
 * Holds a point by latitude and longitude plus optional stop details and times; the annotation
 * makes Moshi look up LocationEntityJsonAdapter for it.
 */
package com.fentarix.data.journey.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
data class LocationEntity(
    val latitude: Float,
    val longitude: Float,
    val name: String?,
    val stopId: String?,
    val stopCode: String?,
    val stopIndex: Int?,
    val stopSequence: Int?,
    val scheduledArrival: LocalDateTime?,
    val expectedArrival: LocalDateTime?,
    val scheduledDeparture: LocalDateTime?,
    val expectedDeparture: LocalDateTime?
)
