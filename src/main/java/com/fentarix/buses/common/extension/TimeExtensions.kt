package com.fentarix.buses.common.extension

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import java.util.Date

/** The instant in the system default time zone. */
fun Instant.toZonedDateTime(): ZonedDateTime = atZone(ZoneId.systemDefault())

/** A UTC date-time in the system default time zone. */
fun LocalDateTime.toZonedDateTime(): ZonedDateTime = utcToSystemDefaultZone()

fun LocalDateTime.asZonedDateTime(): ZonedDateTime = utcToSystemDefaultZone()

fun LocalDateTime.utcToSystemZone(): ZonedDateTime = utcToSystemDefaultZone()

/** The instant as a date-time in the system default time zone, for display. */
fun Instant.toDisplayDate(): ZonedDateTime = atZone(ZoneId.systemDefault())

fun LocalDateTime.isSameDay(other: LocalDateTime): Boolean = isEqualDate(other)

fun Date.isSameDay(other: Date): Boolean = areDatesTheSame(other)

fun daysBetween(from: LocalDateTime, to: LocalDateTime): Int = from.daysBetween(to)

/** Whole hours from [from] to [to]; negative when [to] is earlier. */
fun hoursBetween(from: LocalDateTime, to: LocalDateTime): Long = ChronoUnit.HOURS.between(from, to)

/** Whole minutes from this date-time to [other]; negative once [other] has passed. */
fun LocalDateTime.minutesUntil(other: LocalDateTime): Long = until(other, ChronoUnit.MINUTES)

fun londonZone(): ZoneId = londonZoneId

fun defaultZone(): ZoneId = ZoneId.systemDefault()

/** A UTC date-time in London time. */
fun toLondonZone(utcDateTime: LocalDateTime): ZonedDateTime =
    utcDateTime.atZone(ZoneOffset.UTC).withZoneSameInstant(londonZoneId)

fun LocalDateTime.toLondonTime(): ZonedDateTime = toLondonZone(this)
