/*
 * Converts LocalDateTime values to and from JSON strings for Moshi, using the ISO date-time format
 * in both directions.
 */
package com.fentarix.data.common.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.LocalDateTime

class LocalDateTimeAdapter {
    private val formatter = DateTimeFormatter.ISO_DATE_TIME

    @FromJson
    fun fromText(text: String): LocalDateTime {
        // Text that does not fit the ISO pattern throws DateTimeParseException here, so parsing
        // the whole payload fails.
        return LocalDateTime.parse(text, formatter)
    }

    @ToJson
    fun toText(dateTime: LocalDateTime): String {
        return dateTime.format(formatter)
    }
}
