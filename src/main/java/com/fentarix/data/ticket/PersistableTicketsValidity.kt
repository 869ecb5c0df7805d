/*
 * A ticket validity with required id and label and nullable dayRollover.
 */
package com.fentarix.data.ticket

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PersistableTicketsValidity(
    val validityId: Int,
    val label: String,
    val dayRollover: String?
)
