package com.fentarix.data.common.database

import com.fentarix.data.common.database.converters.Encryptable
import com.fentarix.data.ticket.PersistableVariantAndValidity

/**
 * One stored ticket with its passenger type and product, as the wallet builds its tickets from it.
 */
data class TicketEntity(
    val name: String?,
    val label: String?,
    val price: Double,
    val expiry: Long,
    val isMultiActivation: Boolean,
    val isPurchasable: Boolean,
    val colors: List<String>,
    val colorAngle: Int?,
    val ticketTypeCode: String?,
    val groupingId: Int,
    val passengerTypeId: Int?,
    val passengerTypeLabel: String?,
    val passengerTypeDescription: String?,
    val passengerTypePosition: Int?,
    val variantAndValidity: Encryptable<PersistableVariantAndValidity>?,
    val description: String?,
    val whenCanItravel: String?,
    val quantity: Int?,
    val passengersRequired: Int?
)
