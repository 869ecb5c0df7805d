/*
 * Outcome of one wallet's activation; the timestamp and reason may be absent.
 */
package com.fentarix.data.wallet.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletActivationResultEntity(
    val walletId: String,
    val success: Boolean,
    var activatedAt: String?,
    val reason: String?
)
