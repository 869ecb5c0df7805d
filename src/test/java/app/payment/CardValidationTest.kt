/*
 * Checks the card-entry rules in two ways: first by calling the validators directly, then through
 * CardDetailsViewModel, whose validate methods publish one ValidationState per field. The expiry
 * cases are built from the current YearMonth with the app's expiryFormatter, so they stay correct
 * as the clock moves.
 */
package app.payment

import com.fentarix.buses.common.util.ValidationState.EMPTY
import com.fentarix.buses.common.util.ValidationState.INVALID
import com.fentarix.buses.common.util.ValidationState.VALID
import com.fentarix.buses.common.util.expiryFormatter
import com.fentarix.buses.common.util.isValidCardNumber
import com.fentarix.buses.common.util.isValidCvv
import com.fentarix.buses.common.util.isValidExpirationDate
import com.fentarix.buses.common.util.isValidPasscode
import com.fentarix.buses.paymentmethods.addpaymentmethod.addcard.CardDetailsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.YearMonth

/** The rules that the card details and billing address steps check before a card is tokenized. */
@RunWith(RobolectricTestRunner::class)
class CardValidationTest {

    @Test
    fun cardNumbersMustPassTheLuhnCheck() {
        assertTrue(isValidCardNumber("4111111111111111"))
        assertTrue(isValidCardNumber("5555555555554444"))
        // This number differs from the first one only in its last digit, and that change is enough
        // to fail the Luhn check.
        assertFalse(isValidCardNumber("4111111111111112"))
        // Spaces are not stripped, so the grouped form of a number that passes above is rejected.
        assertFalse(isValidCardNumber("4111 1111 1111 1111"))
    }

    @Test
    fun cvvIsThreeDigits() {
        assertTrue(isValidCvv("123"))
        assertFalse(isValidCvv("12"))
        assertFalse(isValidCvv("1234"))
        // A string of the right length still fails when it contains a non-digit.
        assertFalse(isValidCvv("12a"))
    }

    @Test
    fun expiryIsMonthSlashYearAfterNextMonth() {
        val now = YearMonth.now()
        // Two months ahead passes while next month fails, so the earliest accepted expiry is the
        // month after next.
        assertTrue(isValidExpirationDate(now.plusMonths(2).format(expiryFormatter)))
        assertFalse(isValidExpirationDate(now.plusMonths(1).format(expiryFormatter)))
        assertFalse(isValidExpirationDate(now.minusMonths(1).format(expiryFormatter)))
        // A month of 13, a one-digit month and a dash separator all fail, so both the month value
        // and the exact layout are checked.
        assertFalse(isValidExpirationDate("13/30"))
        assertFalse(isValidExpirationDate("1/30"))
        assertFalse(isValidExpirationDate("12-30"))
    }

    @Test
    fun postcodeHasFourToNineCharacters() {
        // The check goes by length with spaces counted: 4 and 7 characters pass, while 3 and 10
        // fail.
        assertTrue(isValidPasscode("1234"))
        assertTrue(isValidPasscode("OX1 1AA"))
        assertFalse(isValidPasscode("OX1"))
        assertFalse(isValidPasscode("OX1 1AA 12"))
    }

    @Test
    fun anEmptyFieldIsReportedAsMissingBeforeItsFormatIsChecked() {
        val model = CardDetailsViewModel()
        // Before any setter runs, every field reports EMPTY, never INVALID.
        model.validateCardDetails()
        assertEquals(CardDetailsViewModel.CardDetailsState(EMPTY, EMPTY, EMPTY, EMPTY), model.cardDetailsState.value)
        model.setCardholderName("Rita Rider")
        model.setCardNumber("4111111111111112")
        model.setCvv("12")
        model.setExpiryDate(YearMonth.now().plusYears(1).format(expiryFormatter))
        model.validateCardDetails()
        // In setter order: the name is valid, the number fails Luhn, the two-digit CVV is invalid,
        // and the expiry one year ahead is valid.
        assertEquals(CardDetailsViewModel.CardDetailsState(VALID, INVALID, INVALID, VALID), model.cardDetailsState.value)
        assertFalse(model.cardDetailsState.value!!.isValid)
        model.validateBillingAddress()
        // Nothing for the billing address was set, so three fields report EMPTY; the fourth
        // reports VALID without any input.
        assertEquals(CardDetailsViewModel.BillingAddressState(EMPTY, EMPTY, EMPTY, VALID), model.billingAddressState.value)
    }
}
