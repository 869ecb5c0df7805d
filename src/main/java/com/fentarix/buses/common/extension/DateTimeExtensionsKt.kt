/*
 * These extensions compare two LocalDateTime values, as whole calendar days between them or as
 * equality down to the minute.
 */
package com.fentarix.buses.common.extension

import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * Counts the gap in ChronoUnit.DAYS units and truncates the result to Int.
 */
fun LocalDateTime.daysBetween(other: LocalDateTime): Int {
    // Both dates drop to midnight first, so 23:59 to 00:01 on the next day counts as 1.
    return toLocalDate().atStartOfDay()
            .until(other.toLocalDate().atStartOfDay(), ChronoUnit.DAYS)
            .toInt()
}

fun LocalDateTime.isEqualToTheMinute(other: LocalDateTime): Boolean {
    return year == other.year
            && monthValue == other.monthValue
            && dayOfMonth == other.dayOfMonth
            && hour == other.hour
            && minute == other.minute
}
