/*
 * Groups one customer's profile fields with their stored payment methods; the three method lists
 * are non-nullable but may be empty.
 */
package com.fentarix.domain.customer.card

data class CustomerInfo (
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
    val creditCards: List<CreditCard>,
    val paypalAccounts: List<PaypalAccount>,
    val visaCheckoutCard: List<VisaCheckoutCard>,
    val threeDS: Boolean
)
