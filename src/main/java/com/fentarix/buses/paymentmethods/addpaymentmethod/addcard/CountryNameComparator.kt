/*
 * Orders ISO country codes by their UK-English country names, placing "DE" (Germany) before "FR"
 * (France).
 */
package com.fentarix.buses.paymentmethods.addpaymentmethod.addcard

import java.util.Comparator
import java.util.Locale

internal class CountryNameComparator : Comparator<String> {
    override fun compare(lhs: String, rhs: String): Int {
        return Locale("", lhs).getDisplayCountry(Locale.UK)
                .compareTo(Locale("", rhs).getDisplayCountry(Locale.UK))
    }
}
