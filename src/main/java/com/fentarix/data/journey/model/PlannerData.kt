/*
 * Holds a planner's content alongside its list of journeys for JSON mapping.
 */
package com.fentarix.data.journey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlannerData(
    val content: PlannerContent,
    val journeys: List<JourneyEntity>
)
