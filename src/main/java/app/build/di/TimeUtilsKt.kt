/*
 * Returns the current time as a LocalDateTime in UTC or Europe/London. The instant comes from
 * TrueTimeRx once it is initialized and from the device clock otherwise. The OrNull variants
 * return null until TrueTimeRx is initialized, so callers can tell whether the time is
 * TrueTime-backed.
 */
package app.build.di

import com.instacart.library.truetime.TrueTimeRx
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

/** UTC time from TrueTime, or null while TrueTime is not initialized. */
fun getTrueLondonNowOrNull(): LocalDateTime? = getCurrentInstant().toUtcLocalDateTime().takeIf { TrueTimeRx.isInitialized() }

/**
 * Never null; it uses the device clock until TrueTime is ready.
 */
fun getNowUtc(): LocalDateTime = getCurrentInstant().toUtcLocalDateTime()

fun getCurrentInstant(): Instant = if (TrueTimeRx.isInitialized()) DateTimeUtils.toInstant(TrueTimeRx.now()) else Instant.now()

/**
 * The Europe/London zone applies GMT or BST depending on the date, unlike the fixed UTC offset
 * used by toUtcLocalDateTime.
 */
fun getLondonNow(): LocalDateTime = LocalDateTime.ofInstant(getCurrentInstant(), ZoneId.of("Europe/London"))

fun getLondonNowOrNull(): LocalDateTime? = if (getTrueLondonNowOrNull() != null) LocalDateTime.ofInstant(getCurrentInstant(), ZoneId.of("Europe/London")) else null

fun Instant.toUtcLocalDateTime(): LocalDateTime = LocalDateTime.ofInstant(this, ZoneOffset.UTC)
