/*
 * Carries one stop as parsed from JSON; unlike PersistableStop, priority is an Int and every field
 * is required.
 */
package com.fentarix.data.stop

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StopEntity(
    val atcoCode: String,
    val name: String,
    val localityName: String,
    val latitude: Double,
    val longitude: Double,
    val bearing: String,
    val indicator: String,
    val priority: Int
)
