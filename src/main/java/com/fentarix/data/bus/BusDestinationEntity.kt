/*
 * Holds two optional strings, name and ref, each defaulting to null when absent.
 */
package com.fentarix.data.bus

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BusDestinationEntity(
    val name: String? = null,
    val ref: String? = null
)
