/*
 * Maps a SupportInfo to and from a JSON object with three array keys, each read and written
 * through a Moshi list adapter built from a parameterized List type. fromJson collects the lists
 * into nullable locals while it scans keys in any order and skips unknown ones. It builds
 * SupportInfo only after endObject, so a null array fails at once and an absent one fails at the
 * end. toJson writes emailSubjects, holidays and phoneHours in that order.
 */
package com.fentarix.data.account.contactus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SupportInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SupportInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("emailSubjects", "holidays", "phoneHours")
    /**
     * Types.newParameterizedType supplies the List<EmailSubject> type that erasure hides from a
     * class literal, so Moshi can pick the element adapter.
     */
    private val listOfEmailSubjectAdapter: JsonAdapter<List<EmailSubject>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, EmailSubject::class.java), emptySet(),
                    "emailSubjects")
    private val listOfHolidayAdapter: JsonAdapter<List<Holiday>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Holiday::class.java), emptySet(),
                    "holidays")
    private val listOfPhoneHourAdapter: JsonAdapter<List<PhoneHour>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PhoneHour::class.java), emptySet(),
                    "phoneHours")

    override fun fromJson(reader: JsonReader): SupportInfo {
        var emailSubjects: List<EmailSubject>? = null
        var holidays: List<Holiday>? = null
        var phoneHours: List<PhoneHour>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An empty array is accepted and yields an empty list; only a JSON null for a known
            // key throws.
            when (reader.selectName(options)) {
                0 -> emailSubjects = listOfEmailSubjectAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("emailSubjects", "emailSubjects",
                                reader)
                1 -> holidays = listOfHolidayAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("holidays", "holidays",
                                reader)
                2 -> phoneHours = listOfPhoneHourAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("phoneHours", "phoneHours",
                                reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SupportInfo(
                emailSubjects = emailSubjects ?: throw Util.missingProperty("emailSubjects",
                        "emailSubjects", reader),
                holidays = holidays ?: throw Util.missingProperty("holidays", "holidays", reader),
                phoneHours = phoneHours ?: throw Util.missingProperty("phoneHours", "phoneHours",
                        reader)
        )
    }

    /**
     * A null SupportInfo throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, info: SupportInfo?) {
        if (info == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("emailSubjects")
        listOfEmailSubjectAdapter.toJson(writer, info.emailSubjects)
        writer.name("holidays")
        listOfHolidayAdapter.toJson(writer, info.holidays)
        writer.name("phoneHours")
        listOfPhoneHourAdapter.toJson(writer, info.phoneHours)
        writer.endObject()
    }

    /**
     * 33 matches the result length: 21 for the prefix, 11 for SupportInfo and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String =
            StringBuilder(33).append("GeneratedJsonAdapter(").append("SupportInfo")
                    .append(')').toString()
}
