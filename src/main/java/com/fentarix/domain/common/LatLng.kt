/*
 * Immutable coordinate pair that Moshi serializes through the generated adapter.
 */
package com.fentarix.domain.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LatLng(
        val latitude: Double,
        val longitude: Double
)
