/*
 * Models one stored payment card with its brand, number details, status flags and optional billing
 * address, and derives a short expiry string.
 */
package com.fentarix.domain.customer.card

import kotlin.text.takeLast

/**
 * The expiry is worked out once per instance, e.g. month "07" and year "2027" give "07/27"; being
 * declared in the body, it is left out of equals and hashCode, and copy recomputes it.
 */
data class CreditCard(
        val bin: String?,
        val cardType: CardType,
        val cvv: String?,
        val cardholderName: String?,
        val cardNumber: String?,
        val cardMaskedNumber: String?,
        val commercial: String?,
        val countryOfIssuance: String?,
        val createdAt: String?,
        val debit: String?,
        val expirationDate: String?,
        val expirationMonth: String?,
        val expirationYear: String?,
        val imageUrl: String?,
        val issuingBank: String?,
        val last4: String?,
        val token: String?,
        val uniqueNumberIdentifier: String?,
        val updatedAt: String?,
        val isDefault: Boolean,
        val isExpired: Boolean,
        val billingAddress: BillingAddress?){
    // Month and two-digit year, e.g. "MM/YY"; null when either part is missing
    val expiry: String? = if (expirationMonth != null && expirationYear != null) expirationMonth + "/" + expirationYear.takeLast(2) else null
}
