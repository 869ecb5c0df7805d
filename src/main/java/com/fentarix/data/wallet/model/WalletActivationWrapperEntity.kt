/*
 * Envelope holding an overall success flag, an optional message and an optional result list.
 */
package com.fentarix.data.wallet.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletActivationWrapperEntity(
    val data: List<WalletActivationResultEntity>?,
    val success: Boolean,
    val message: String?,
)
