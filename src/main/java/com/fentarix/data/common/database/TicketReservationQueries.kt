package com.fentarix.data.common.database

import com.squareup.sqldelight.Transacter

interface TicketReservationQueries : Transacter {
    /**
     * Only confirmationReference may be null; every other value is required.
     */
    fun insertTicketReservation(
        id: Long,
        uuid: String,
        confirmationReference: String?,
        ticketReservationData: String,
        status: Int
    )
}
