/*
 * Wraps a string-to-string map, read and written by PlannerContentJsonAdapter.
 */
package com.fentarix.data.journey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlannerContent(
    val contentTexts: Map<String, String>
)
