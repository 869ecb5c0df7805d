/*
 * Converts OrderedTicketsValidityPeriodEntity to and from a JSON object with six keys. Only
 * validityId and recurringDays are required; the two dates and two times may be null or absent.
 * Reading matches keys against options, skips unknown ones and collects values into local
 * variables. It checks the required pair once the object closes and then builds the entity.
 * Writing always names all six keys in a fixed order and leaves null handling for the optional
 * ones to the writer.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrderedTicketsValidityPeriodEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderedTicketsValidityPeriodEntity>() {
    /**
     * Branch numbers in fromJson are positions in this list: 0 validityId, 1 recurringDays, and 2
     * to 5 the dates and times.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("validityId", "recurringDays",
            "dateFrom", "timeFrom", "dateTo", "timeTo")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "validityId")

    /**
     * Used only for recurringDays, which may not be null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "recurringDays")

    /**
     * Serves all four optional fields, so a JSON null simply stores null and raises no error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "dateFrom")

    override fun toString(): String {
        // 56 is the exact length: 21 for the prefix and its parenthesis, 34 for the type name, and
        // 1 for the closing parenthesis.
        val s1 = StringBuilder(56).apply {
            append("GeneratedJsonAdapter")
            append('(')
            append("OrderedTicketsValidityPeriodEntity")
            append(')')
        }.toString()
        return s1
    }

    public override fun fromJson(reader: JsonReader): OrderedTicketsValidityPeriodEntity {
        reader.beginObject()
        var validityId: Int? = null
        var recurringDays: String? = null
        var dateFrom: String? = null
        var timeFrom: String? = null
        var dateTo: String? = null
        var timeTo: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra input fields are
                    // tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    // A JSON null for validityId fails at once, while a missing key is caught
                    // after the loop.
                    if (value == null) throw Util.unexpectedNull("validityId", "validityId", reader)
                    else {
                        validityId = value
                    }
}
                1 -> {
                    recurringDays = stringAdapter.fromJson(reader)
                    if (recurringDays == null) throw Util.unexpectedNull("recurringDays", "recurringDays", reader)
}
                2 -> {
                    // The date and time strings are stored as read, with no format check; a
                    // repeated key keeps the last value.
                    dateFrom = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    timeFrom = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    dateTo = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    timeTo = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Only the two required fields are checked here, so an object holding just validityId and
        // recurringDays still gives an entity with four null strings.
        if (validityId == null) throw Util.missingProperty("validityId", "validityId", reader)
        if (recurringDays == null) throw Util.missingProperty("recurringDays", "recurringDays", reader)
        return OrderedTicketsValidityPeriodEntity(validityId, recurringDays, dateFrom, timeFrom, dateTo, timeTo)
    }

    override fun toJson(writer: JsonWriter, entity: OrderedTicketsValidityPeriodEntity?) {
        // A null entity throws instead of writing JSON null; callers must wrap the adapter with
        // nullSafe.
        if (entity == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("validityId")
        intAdapter.toJson(writer, entity.validityId)
        writer.name("recurringDays")
        stringAdapter.toJson(writer, entity.recurringDays)
        writer.name("dateFrom")
        // Null optional fields still pass through their name call, so whether such a key appears
        // in the output depends on the writer's null setting.
        nullableStringAdapter.toJson(writer, entity.dateFrom)
        writer.name("timeFrom")
        nullableStringAdapter.toJson(writer, entity.timeFrom)
        writer.name("dateTo")
        nullableStringAdapter.toJson(writer, entity.dateTo)
        writer.name("timeTo")
        nullableStringAdapter.toJson(writer, entity.timeTo)
        writer.endObject()
    }
}
