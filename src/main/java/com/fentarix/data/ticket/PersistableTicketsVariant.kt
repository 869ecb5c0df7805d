/*
 * A ticket variant with four non-null fields and a generated Moshi adapter requested by its
 * annotation.
 */
package com.fentarix.data.ticket

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PersistableTicketsVariant(
    val variantId: Int,
    val label: String,
    val duration: Int,
    val durationType: String
)
