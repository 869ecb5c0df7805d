/*
 * Describes one PayPal account linked to a customer, mapping JSON keys one to one through Json
 * annotations.
 */
package com.fentarix.data.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key default maps to isDefault, and that field and isChannelInitiated are the only
 * non-nullable properties here.
 */
@JsonClass(generateAdapter = true)
data class PaypalAccountEntity(
    @Json(name = "billingAgreementId") val billingAgreementId: String?,
    @Json(name = "createdAt") val createdAt: String?,
    @Json(name = "customerId") val customerId: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "token") val token: String?,
    @Json(name = "updatedAt") val updatedAt: String?,
    @Json(name = "payerInfo") val payerInfo: String?,
    @Json(name = "limitedUseOrderId") val limitedUseOrderId: String?,
    @Json(name = "default") val isDefault: Boolean,
    @Json(name = "isChannelInitiated") val isChannelInitiated: Boolean
)
