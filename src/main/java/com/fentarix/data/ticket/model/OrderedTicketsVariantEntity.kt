/*
 * Holds a ticket variant: id, label, and a duration count with its durationType text.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OrderedTicketsVariantEntity(
    public val variantId: Int,
    public val label: String,
    public val duration: Int,
    public val durationType: String
)
