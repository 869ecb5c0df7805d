/*
 * One cart entry as read from JSON. Every field is nullable, so absent keys or JSON nulls become
 * null instead of failing, and the nested ticket and promotion objects are optional.
 */
package com.fentarix.data.cart.model

import com.fentarix.data.ticket.model.TicketEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartItemEntity(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "ticketId")
    val ticketId: Int?,
    @Json(name = "quantity")
    val quantity: Int?,
    @Json(name = "ticketsCatalogue")
    val ticketsCatalogue: TicketEntity?,
    @Json(name = "promotion")
    val promotion: PromotionEntity?
) {
    override fun toString(): String {
        return "CartItemEntity(id=$id, ticketId=$ticketId, quantity=$quantity, ticketsCatalogue=$ticketsCatalogue, promotion=$promotion)"
    }
}
