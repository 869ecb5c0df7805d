package com.fentarix.domain.wallet.detail

import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

fun UserTicket.isAvailableForActivation(now: LocalDateTime) = activatedAt == null && !isExpired(now) && !isGiftedAway()

fun UserTicket.isValidForGifting(): Boolean {
    return activatedAt == null &&
            ticketGroupActivatedCount == 0 &&
            !receivedAsGift() &&
            !isGiftedAway() &&
            giftRestricted != true
}

fun UserTicket.isExpired(now: LocalDateTime) = expiryDate.isBefore(now)

fun UserTicket.isActive(now: LocalDateTime) = activatedAt != null && !isExpired(now)

/**
 * Checks whether this ticket has been gifted to another person.
 */
fun UserTicket.isGiftedAway() = giftedToRecipientId != null

/**
 * Checks whether this ticket has been received as a gift.
 */
fun UserTicket.receivedAsGift() = giftedFromDate != null
val UserTicket.isReceivedAsGift get() = receivedAsGift()

/**
 * The same date at the given time of day ("HH:mm" or "HH:mm:ss"); unchanged when no time is given.
 */
fun LocalDateTime.withTimeOf(time: String?): LocalDateTime = time?.let { with(LocalTime.parse(it)) } ?: this
