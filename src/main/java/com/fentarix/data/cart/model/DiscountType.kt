/*
 * Maps a discount type string to a kind regardless of case; null or any unrecognised string, such
 * as "fixed", yields INVALID.
 */
package com.fentarix.data.cart.model

import java.util.Locale

enum class DiscountType {
    POUND,
    PERCENT,
    FREE_TICKET,
    INVALID;

    companion object {

        fun fromValue(str: String?): DiscountType {
            val string = str?.lowercase(Locale.ROOT)
            when (string) {
                "pound" -> return POUND
                "percent" -> return PERCENT
                "free-ticket" -> return FREE_TICKET
            }
            return INVALID
        }
    }
}
