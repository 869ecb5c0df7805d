/*
 * Request body that carries the list of tickets under the key tickets.
 */
package com.fentarix.data.wallet.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivateTicketBody(val tickets: List<TicketBody>)
