/*
 * Holds a customer's saved Visa Checkout card as an immutable data class that Moshi maps to and
 * from JSON. Each @Json annotation ties a property to its wire key, so the Kotlin names isDefault
 * and isExpired read the keys "default" and "expired". All other fields are nullable, including
 * the nested BillingAddressEntity. Yes/no attributes such as debit, prepaid and commercial are
 * kept as strings rather than booleans.
 */
package com.fentarix.data.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This tells Moshi to build an adapter at compile time instead of using reflection. With that
 * adapter, a missing or null "default" or "expired" fails the parse, while any absent nullable
 * field is left null.
 */
@JsonClass(generateAdapter = true)
data class VisaCheckoutCardEntity(
    @Json(name = "billingAddress")
    val billingAddress: BillingAddressEntity?,
    @Json(name = "bin")
    val bin: String?,
    @Json(name = "cardType")
    val cardType: String?,
    @Json(name = "cardholderName")
    val cardholderName: String?,
    @Json(name = "commercial")
    val commercial: String?,
    @Json(name = "countryOfIssuance")
    val countryOfIssuance: String?,
    @Json(name = "createdAt")
    val createdAt: String?,
    @Json(name = "customerId")
    val customerId: String?,
    @Json(name = "customerLocation")
    val customerLocation: String?,
    @Json(name = "debit")
    val debit: String?,
    @Json(name = "default")
    val isDefault: Boolean,
    @Json(name = "durbinRegulated")
    val durbinRegulated: String?,
    @Json(name = "expirationMonth")
    val expirationMonth: String?,
    @Json(name = "expirationYear")
    val expirationYear: String?,
    @Json(name = "expired")
    val isExpired: Boolean,
    @Json(name = "globalId")
    val globalId: String?,
    @Json(name = "healthcare")
    val healthcare: String?,
    @Json(name = "imageUrl")
    val imageUrl: String?,
    @Json(name = "issuingBank")
    val issuingBank: String?,
    @Json(name = "last4")
    val last4: String?,
    @Json(name = "payroll")
    val payroll: String?,
    @Json(name = "prepaid")
    val prepaid: String?,
    @Json(name = "productId")
    val productId: String?,
    @Json(name = "token")
    val token: String?,
    @Json(name = "uniqueNumberIdentifier")
    val uniqueNumberIdentifier: String?,
    @Json(name = "updatedAt")
    val updatedAt: String?,
    @Json(name = "callId")
    val callId: String?
)
