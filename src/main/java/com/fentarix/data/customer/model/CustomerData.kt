/*
 * Holds one customer record read from or written to JSON, with every field nullable so an absent
 * or null key simply leaves that property null.
 */
package com.fentarix.data.customer.model

import com.squareup.moshi.JsonClass

/**
 * Tells Moshi to look up CustomerDataJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class CustomerData(
    val id: String?,
    val merchantId: String?,
    val firstName: String?,
    val lastName: String?,
    val company: String?,
    val email: String?,
    val phone: String?,
    val fax: String?,
    val website: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val customFields: String?,
    val creditCards: List<CreditCardEntity>?,
    val paypalAccounts: List<PaypalAccountEntity>?,
    val visaCheckoutCards: List<VisaCheckoutCardEntity>?,
    val threeDS: Boolean?
)
