/*
 * Describes one step of a journey between two locations, with its distance and polyline, plus
 * optional current and next street names and directions.
 */
package com.fentarix.data.journey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SegmentEntity(
    val description: String,
    val startPoint: LocationEntity,
    val endPoint: LocationEntity,
    val distance: Int,
    val polyline: String,
    val streetName: String?,
    val relativeDirection: String?,
    val absoluteDirection: String?,
    val nextStreetName: String?,
    val nextRelativeDirection: String?,
    val nextAbsoluteDirection: String?
)
