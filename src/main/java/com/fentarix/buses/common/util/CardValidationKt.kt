/*
 * Validates payment card input: a card number by the Luhn checksum, an "MM/yy" expiry that must
 * lie beyond next month, a passcode by length and a three-digit CVV. Each check is a separate pure
 * function over a string, and expiryFormatter is shared with callers so that they parse expiries
 * the same way.
 */
package com.fentarix.buses.common.util

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.YearMonth
import java.util.Locale

val expiryFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/yy", Locale.UK)

/**
 * Only leading and trailing whitespace is trimmed, so a number grouped with inner spaces fails the
 * checksum.
 */
fun isValidCardNumber(cardNumber: String) =
    cardNumber.isNotEmpty() && cardNumber.trim().passesLuhnCheck()

fun isValidExpirationDate(expirationDate: String): Boolean {
    try {
        val parsedDate = YearMonth.parse(expirationDate, expiryFormatter)

        // The parse has already succeeded here; this regex still demands exactly two digits on
        // each side of the slash.
        if (expirationDate.isNotEmpty() && expirationDate.matches(Regex("[0-9]{2}/[0-9]{2}"))) {
            // Comparing against next month rejects a card that expires this month or next month,
            // so it needs at least two months of life.
            val now = YearMonth.now().plusMonths(1L)
            return parsedDate.isAfter(now)
        }
    } catch (error: DateTimeParseException) {
        // A date that cannot be parsed is not valid
    }
    return false
}

fun isValidPasscode(code: String) =
    code.isNotEmpty() && code.length >= 4 && code.length <= 9

/**
 * Check if a string passes the Luhn algorithm (https://en.wikipedia.org/wiki/Luhn_algorithm).
 */
private fun String.passesLuhnCheck(): Boolean {
    // State to define whether the digit should be doubled
    var shouldDouble = true

    // Digits are folded from the right. shouldDouble flips before each use, so the rightmost digit
    // is kept and every second one is doubled, with 9 taken off any result above 9. For "18", 8
    // stays and 1 becomes 2, giving 10, which is valid.
    return kotlin.math.abs(
        foldRight(0) { char: Char, acc: Int ->
            if (char.isDigit()) {
                Character.getNumericValue(char).let {
                    // Toggle whether digit should be doubled
                    shouldDouble = !shouldDouble
                    acc + (if (shouldDouble) it.times(2).let {
                        if (it > 9) it.minus(9) else it
                    } else it)
                }
            } else {
                // This returns from passesLuhnCheck itself, so any non-digit character fails the
                // whole number.
                return false
            }
        }.rem(10)
    ) == 0
}

/**
 * Four-digit codes are rejected.
 */
fun isValidCvv(cvv: String) = cvv.isNotEmpty() && cvv.matches("[0-9]{3}".toRegex())

/**
 * The val expiryFormatter already compiles to a JVM getter named getExpiryFormatter, so this
 * function needs another JVM name to avoid a signature clash.
 */
@JvmName("expiryFormatterOf")
fun getExpiryFormatter(): DateTimeFormatter = expiryFormatter
