/*
 * Request body pairing a user id with a wallet id, both required integers.
 */
package com.fentarix.data.wallet.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferTicketBody(
    val userId: Int,
    val walletId: Int
)
