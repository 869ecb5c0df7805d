/*
 * Holds a wallet id string and a LocalDateTime, serialized through a generated Moshi adapter.
 */
package com.fentarix.data.wallet.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
data class TicketBody (
    val walletId: String,
    val activatedAt: LocalDateTime)
