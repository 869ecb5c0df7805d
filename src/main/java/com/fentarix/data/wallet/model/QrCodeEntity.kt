/*
 * Wrapper for a QR payload, with a required qr object and optional validFrom and validTo strings
 * that default to null.
 */
package com.fentarix.data.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QrCodeEntity(
    @Json(name = "qr") val qrFields: QrFieldsEntity,
    val validFrom: String? = null,
    val validTo: String? = null
)
