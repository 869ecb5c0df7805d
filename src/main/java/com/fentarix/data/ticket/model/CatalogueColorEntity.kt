/*
 * One JSON-mapped colour entry belonging to a tickets catalogue.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CatalogueColorEntity(

    val id: Int,

    val ticketsCatalogueId: Int,

    val colour: String
)
