/*
 * Holds a saved card's details, mostly as nullable strings, and derives two display values from
 * them: a capitalized brand name from the card type and a short month/year expiration label.
 */
package com.fentarix.domain.customer.card

data class VisaCheckoutCard(
    val bin: String?,
    val cardType: CardType,
    val cardholderName: String?,
    val countryOfIssuance: String?,
    val createdAt: String?,
    val customerId: String?,
    val customerLocation: String?,
    val debit: String?,
    val expirationMonth: String?,
    val expirationYear: String?,
    val globalId: String?,
    val imageUrl: String?,
    val issuingBank: String?,
    val last4: String?,
    val payroll: String?,
    val prepaid: String?,
    val productId: String?,
    val token: String?,
    val uniqueNumberIdentifier: String?,
    val updatedAt: String?,
    val callId: String?,
    val isDefault: Boolean,
    val isExpired: Boolean,
    val billingAddress: BillingAddress?
) {

    /**
     * The card type's name is lowercased and then capitalized, so a name "MASTERCARD" gives
     * "Mastercard".
     */
    val brand = cardType.name.lowercase().capitalize()

    /**
     * Null unless both month and year are present; only the year's last two characters are kept,
     * so a four-digit year is shown as two digits after the slash.
     */
    val expiration =
        if (expirationMonth == null || expirationYear == null) null
        else "$expirationMonth/${expirationYear.takeLast(n = 2)}"
}
