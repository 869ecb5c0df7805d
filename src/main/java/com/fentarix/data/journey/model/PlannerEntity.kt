/*
 * Wraps a planner response: a success flag, a status code and its PlannerData payload.
 */
package com.fentarix.data.journey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlannerEntity(
    val success: Boolean,
    val statusCode: Int,
    val data: PlannerData
)
