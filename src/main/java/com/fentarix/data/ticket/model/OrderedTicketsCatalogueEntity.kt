/*
 * Describes one catalogue ticket for Moshi to build from JSON, combining price, availability and
 * activation windows, display colours, and nested product, passenger-type and ticketer-product
 * entities.
 */
package com.fentarix.data.ticket.model

import com.fentarix.data.wallet.model.OrderedTicketsTicketerProductEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime

/**
 * The generated adapter reads the JSON key multiActivation into isMultiActivation. That field and
 * restricted become false when absent, while the other non-null fields have no default.
 */
@JsonClass(generateAdapter = true)
data class OrderedTicketsCatalogueEntity(

    val id: Int,

    val ticketerProductId: Int,

    val groupingId: Int,

    val productId: Int,

    val name: String,

    val label: String,

    val price: Double,

    val purchasable: Boolean,

    val promoted: Boolean,

    @Json(name = "multiActivation")
    val isMultiActivation: Boolean = false,

    val restricted: Boolean = false,

    val restrictedMessage: String?, // Message for a restricted ticket

    val expiry: Long,

    val availableFrom: String?,

    val availableTo: String?,

    val activateFrom: LocalDateTime?, // Ticket can be activated from
    val activateTo: LocalDateTime?, // Ticket can be activated to

    val ticketsCatalogueColours: List<CatalogueColorEntity>?,

    val colourAngle: Int?,

    val ticketsProduct: OrderedTicketsProductEntity,

    val ticketsPassengerType: OrderedTicketsPassengerTypeEntity,

    val ticketsTicketerProduct: OrderedTicketsTicketerProductEntity
)
