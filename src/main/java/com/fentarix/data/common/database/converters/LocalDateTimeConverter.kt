/*
 * Stores LocalDateTime as ISO-8601 text without a zone, e.g. 2020-01-02T03:04:05, and parses it
 * back with the same formatter.
 */
package com.fentarix.data.common.database.converters

import com.squareup.sqldelight.ColumnAdapter
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class LocalDateTimeConverter : ColumnAdapter<LocalDateTime, String> {

    private val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

    /**
     * Text that doesn't match the format throws a parse exception.
     */
    override fun decode(databaseValue: String): LocalDateTime =
        LocalDateTime.parse(databaseValue, formatter)

    override fun encode(value: LocalDateTime): String =
        value.format(formatter)
}
