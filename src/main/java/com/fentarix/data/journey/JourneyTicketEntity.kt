/*
 * Moshi-serialized ticket holding a numeric id, a price and a type.
 */
package com.fentarix.data.journey

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JourneyTicketEntity(
    val id: Int,
    val price: Float,
    val type: String
)
