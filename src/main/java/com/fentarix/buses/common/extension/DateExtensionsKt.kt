package com.fentarix.buses.common.extension

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date

val londonZoneId: ZoneId = ZoneId.of("Europe/London")

/**
 * Compares calendar days in the default time zone; the times of day are ignored.
 */
fun Date.areDatesTheSame(otherDate: Date): Boolean {
    val currentTime = Calendar.getInstance()
    currentTime.time = this
    val cal2 = Calendar.getInstance()
    cal2.time = otherDate

    return (currentTime.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR) &&
            currentTime.get(Calendar.YEAR) == cal2.get(Calendar.YEAR))
}

fun LocalDateTime.isEqualDate(other: LocalDateTime): Boolean {
    return this.toLocalDate().atStartOfDay() ==
            other.toLocalDate().atStartOfDay()
}

/** Converts a [LocalDateTime] in UTC (Zulu time)
 * to a [ZonedDateTime] in the system default time zone. */
fun LocalDateTime.utcToSystemDefaultZone(): ZonedDateTime {
    // The receiver is read as UTC wall time: 12:00 in July becomes 13:00 in Europe/London.
    return this.toInstant(ZoneOffset.UTC)
        .atZone(ZoneId.systemDefault()) // system default zone
}

/** Converts a [LocalDateTime] in UTC to an [Instant]. */
fun LocalDateTime.toInstantFromUtc(): Instant {
    // Same instant as above, without attaching the system zone.
    return this.atZone(ZoneOffset.UTC).toInstant()
}

fun Instant.utcToSystemDefaultZone(): ZonedDateTime =
    this.atZone(ZoneId.systemDefault())


/**
 * Return the number of minutes between this date-time and [other].
 */
fun LocalDateTime.betweenInMinutes(other: LocalDateTime): Long {
    return this
        .withSecond(0)
        .withNano(0)
        .until(
            other
                .withSecond(0)
                .withNano(0),
            ChronoUnit.MINUTES
        )
}
