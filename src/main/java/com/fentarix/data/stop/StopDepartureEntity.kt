/*
 * Holds one stop departure read from JSON, whose times sit in a nested object under the key
 * monitoredCall and whose adapter is in this package.
 */
package com.fentarix.data.stop

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
data class StopDepartureEntity(
    val lineRef: String,
    val journeyRef: String,
    val directionRef: String,
    val publishedLineName: String,
    val vehicleFeatureRef: String?,
    val vehicleRef: String?,
    val destinationRef: String,
    val destinationName: String,
    val monitored: Boolean,
    val isDelayed: Boolean,
    val delay: Int?,
    @Json(name = "monitoredCall") val departureAndArrivalTimes: DepartureAndArrivalTimes,
    val routeInformation: RouteInformation
) {

    /**
     * Prefers the expected departure time over the aimed one, and throws if both are null.
     */
    val departureTime: LocalDateTime
        get() = departureAndArrivalTimes.expectedDepartureTimeUTC ?: departureAndArrivalTimes.aimedDepartureTimeUTC!!
}
