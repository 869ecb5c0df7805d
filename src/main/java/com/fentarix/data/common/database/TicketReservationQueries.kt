/*
 * Writes one ticket reservation, with its data passed as a single String beside an Int status.
 */
package com.fentarix.data.common.database

import com.squareup.sqldelight.Transacter

interface TicketReservationQueries : Transacter {
    /**
     * Every value is required.
     */
    fun insert(
        id: Long,
        uuid: String,
        confirmationReference: String,
        ticketReservationData: String,
        status: Int
    )
}
