/*
 * Holds optional activation time, required expiry and QR codes; Moshi serializes it through
 * ActivationDetailsJsonAdapter.
 */
package com.fentarix.data.wallet

import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
data class ActivationDetails(
    val activatedAt: LocalDateTime?,
    val expiryDate: LocalDateTime,
    val qrCodes: List<PersistableQrCode>,
)
