/*
 * Checks the ticket rules of UserTicket and its Product on the plain JVM, against a fixed Monday
 * `now`. The period and ticket builders start from a baseline that is valid at `now`. Each
 * assertion changes one input from that baseline and expects the result to flip. Periods, QR
 * windows and timestamps are read as ISO strings with a trailing Z. `isValidForGifting` is an
 * extension function imported beside the domain types.
 */
package app.wallet

import com.fentarix.domain.wallet.detail.PassengerType
import com.fentarix.domain.wallet.detail.QrCode
import com.fentarix.domain.wallet.detail.TicketColor
import com.fentarix.domain.wallet.detail.UserTicket
import com.fentarix.domain.wallet.detail.UserTicket.Product.ValidityPeriods
import com.fentarix.domain.wallet.detail.UserTicket.TicketStatus
import com.fentarix.domain.wallet.detail.isValidForGifting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDateTime

/** The rules that activation, the QR screen and gifting rest on: validity periods, QR windows and giftability. */
class WalletRulesTest {
    /** A Monday morning. */
    private val now = LocalDateTime.of(2026, 12, 14, 10, 0)

    /**
     * The defaults allow every day and the whole day. The tests read the seven-character day
     * string as Monday first: "0111111" fails on this Monday, and "1000000" passes.
     */
    private fun period(days: String? = "1111111", from: String? = null, to: String? = null, timeFrom: String? = "00:00", timeTo: String? = "23:59:59") =
        ValidityPeriods(days, from, to, timeFrom, timeTo)

    /**
     * Fills UserTicket's positional arguments, letting only the parameters under test vary. The
     * product is an adult single with a 90-minute duration. Expiry defaults to 30 days after
     * `now`, so the default ticket is unused and unexpired.
     */
    private fun ticket(
        periods: List<ValidityPeriods> = listOf(period()),
        activatedAt: LocalDateTime? = null,
        expiry: LocalDateTime = now.plusDays(30),
        qrCodes: List<QrCode> = emptyList(),
        giftedFrom: LocalDateTime? = null,
        giftRestricted: Boolean? = false,
        activatedInGroup: Int = 0,
        giftedTo: Int? = null
    ) = UserTicket(
        7, 1, null, activatedAt, null, expiry, giftedFrom, giftRestricted, qrCodes, false, activatedInGroup, giftedTo,
        UserTicket.Product("adult-single", "Single", 1, "One journey", "Any time", 90, "minutes", 1, 365, "All day", periods, "04:00", 2.5),
        PassengerType(1, "Adult", null, 1), false, TicketColor(listOf("#C62828"), 45), true
    )

    /**
     * Called with no periods, this yields a product with an empty period list, which the first
     * assertion below expects to be valid at no time.
     */
    private fun product(vararg periods: ValidityPeriods) = ticket(periods.toList()).product

    @Test
    fun productIsValidOnlyOnTheDaysTimesAndDatesOfOneOfItsPeriods() {
        // With no periods at all, there is nothing for `now` to fall inside.
        assertFalse(product().isValidOn(now))
        assertTrue(product(period()).isValidOn(now))
        assertFalse(product(period(days = "0111111")).isValidOn(now))
        // An empty day string matches no weekday.
        assertFalse(product(period(days = "")).isValidOn(now))
        // At 10:00, `now` is before an 11:00 start and after a 09:30 end.
        assertFalse(product(period(timeFrom = "11:00")).isValidOn(now))
        assertFalse(product(period(timeTo = "09:30")).isValidOn(now))
        // Null times put no bound on the time of day.
        assertTrue(product(period(timeFrom = null, timeTo = null)).isValidOn(now))
        // A start on the next day or an end on the day before both leave `now` outside the date
        // range.
        assertFalse(product(period(from = "2026-12-15T00:00:00.000Z")).isValidOn(now))
        assertFalse(product(period(to = "2026-12-13T23:59:59.000Z")).isValidOn(now))
        assertTrue(product(period(from = "2026-12-01T00:00:00.000Z", to = "2026-12-31T23:59:59.000Z")).isValidOn(now))
        // One matching period is enough: the weekend-only period fails, but the Monday 07:00–19:00
        // one holds at 10:00.
        assertTrue(product(period(days = "0000011"), period(days = "1000000", timeFrom = "07:00", timeTo = "19:00")).isValidOn(now))
    }

    @Test
    fun qrCodeMatchesInsideItsWindowAndDecidesTheTicketsStatus() {
        // The window runs from 10:00 the day before until 11:30 today. `now` (10:00) falls inside
        // it, `now` plus two hours (12:00) is after it, and two days earlier is before it.
        val qr = QrCode(null, "2026-12-13T10:00:00.000Z", "2026-12-14T11:30:00.000Z")
        val waiting = ticket(qrCodes = listOf(qr))
        assertNotNull(waiting.findQrCodeAt(now))
        assertNull(waiting.findQrCodeAt(now.plusHours(2)))
        assertNull(waiting.findQrCodeAt(now.minusDays(2)))
        assertNull(waiting.findQrCodeAt(null))

        // The expected order of statuses: with no time the status is undetermined, a time with no
        // QR code gives no valid code, and a code on an unactivated ticket awaits activation.
        assertEquals(TicketStatus.TIME_NOT_DETERMINED, waiting.resolveStatus(null, null))
        assertEquals(TicketStatus.NO_VALID_QR_CODE, waiting.resolveStatus(now, null))
        assertEquals(TicketStatus.AWAITING_ACTIVATION, waiting.resolveStatus(now, qr))
        // The ticket was activated ten minutes ago and expires in 80, so it is active now and
        // expired one minute after expiry.
        val active = ticket(activatedAt = now.minusMinutes(10), expiry = now.plusMinutes(80), qrCodes = listOf(qr))
        assertEquals(TicketStatus.ACTIVATED, active.resolveStatus(now, qr))
        assertEquals(TicketStatus.EXPIRED, active.resolveStatus(now.plusMinutes(81), qr))
    }

    @Test
    fun onlyAnUnusedTicketBoughtWithoutRestrictionCanBeGifted() {
        // A null restriction counts as unrestricted. Activation, group activation, or a gift from
        // or to someone each bars gifting.
        assertTrue(ticket().isValidForGifting())
        assertTrue(ticket(giftRestricted = null).isValidForGifting())
        assertFalse(ticket(giftRestricted = true).isValidForGifting())
        assertFalse(ticket(activatedAt = now).isValidForGifting())
        assertFalse(ticket(activatedInGroup = 1).isValidForGifting())
        assertFalse(ticket(giftedFrom = now.minusDays(1)).isValidForGifting())
        assertFalse(ticket(giftedTo = 3).isValidForGifting())
    }
}
