/*
 * Maps card-brand strings onto a fixed set of card types, with UNKNOWN as the fallback.
 */
package com.fentarix.domain.customer.card

enum class CardType(val key: String) {
    UNKNOWN("unknown"),
    VISA("visa"),
    MASTERCARD("mastercard"),
    MAESTRO("maestro"),
    AMERICAN_EXPRESS("american express");

    companion object {
        fun fromString(s: String?): CardType {
            // Lowercasing makes the match case-insensitive, so "Visa" yields VISA; null input, or
            // a brand not listed such as "discover", falls through to UNKNOWN.
            val key = s?.lowercase()

            return when (key) {
                VISA.key -> {
                    VISA
                }
                MASTERCARD.key -> {
                    MASTERCARD
                }
                MAESTRO.key -> {
                    MAESTRO
                }
                AMERICAN_EXPRESS.key -> {
                    AMERICAN_EXPRESS
                }
                else -> {
                    UNKNOWN
                }
            }
        }
    }
}
