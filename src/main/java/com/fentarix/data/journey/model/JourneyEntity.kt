/*
 * Pairs a JourneyWithLegs with its JourneyTicketsEntity; the adapter requires both.
 */
package com.fentarix.data.journey.model

import com.fentarix.data.journey.JourneyTicketsEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JourneyEntity(val journey: JourneyWithLegs, val tickets: JourneyTicketsEntity)
