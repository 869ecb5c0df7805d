/*
 * Reads and writes JourneyLocation as a JSON object through Moshi, with name and location required
 * and the stop id and four times optional. fromJson collects keys in any order into local
 * variables and builds the object after the closing brace. toJson writes all seven keys in a fixed
 * order. One nullable LocalDateTime adapter is shared by all four times.
 */
package com.fentarix.domain.journey.model

import com.fentarix.domain.common.LatLng
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import org.threeten.bp.LocalDateTime

class JourneyLocationJsonAdapter(moshi: Moshi) : JsonAdapter<JourneyLocation>() {
    /**
     * This order sets the indices matched in fromJson, running from "name" at 0 to
     * "expectedDeparture" at 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "location", "stopId", "scheduledArrival", "expectedArrival", "scheduledDeparture", "expectedDeparture")
    /**
     * This comes from the same String lookup as the stopId adapter, so fromJson enforces that name
     * is not null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "name")
    private val latLngAdapter: JsonAdapter<LatLng> = moshi.adapter(LatLng::class.java, emptySet<Annotation>(), "location")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "stopId")
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(LocalDateTime::class.java, emptySet<Annotation>(), "scheduledArrival")

    /**
     * The capacity of 37 is 21 characters for "GeneratedJsonAdapter(" plus 15 for
     * "JourneyLocation" plus 1 for ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("JourneyLocation").append(')')
    }

    override fun fromJson(reader: JsonReader): JourneyLocation {
        reader.beginObject()
        var name: kotlin.String? = null
        var location: LatLng? = null
        var stopId: kotlin.String? = null
        var scheduledArrival: LocalDateTime? = null
        var expectedArrival: LocalDateTime? = null
        var scheduledDeparture: LocalDateTime? = null
        var expectedDeparture: LocalDateTime? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for name or location throws at once, while a missing
                    // key is caught after the loop.
                    name = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("name", "name", reader)
                }
                1 -> {
                    location = latLngAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("location", "location", reader)
                }
                // stopId and the four times treat null and absence alike and leave the value null.
                2 -> stopId = nullableStringAdapter.fromJson(reader)
                3 -> scheduledArrival = nullableLocalDateTimeAdapter.fromJson(reader)
                4 -> expectedArrival = nullableLocalDateTimeAdapter.fromJson(reader)
                5 -> scheduledDeparture = nullableLocalDateTimeAdapter.fromJson(reader)
                6 -> expectedDeparture = nullableLocalDateTimeAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so it is skipped together
                    // with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A name or location that is still null means its key was missing, and missingProperty
        // reports it with the reader's path; for example, {"name":"A"} fails on location.
        return JourneyLocation(
            name = name ?:
                throw Util.missingProperty("name", "name", reader),
            location = location ?:
                throw Util.missingProperty("location", "location", reader),
            stopId = stopId,
            scheduledArrival = scheduledArrival,
            expectedArrival = expectedArrival,
            scheduledDeparture = scheduledDeparture,
            expectedDeparture = expectedDeparture)
    }

    override fun toJson(writer: JsonWriter, value_: JourneyLocation?) {
        // Null is refused here; the adapter must be wrapped with nullSafe() to write a JSON null.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order, and null optional values are either dropped or
        // written as null depending on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("location")
        latLngAdapter.toJson(writer, value_.location)
        writer.name("stopId")
        nullableStringAdapter.toJson(writer, value_.stopId)
        writer.name("scheduledArrival")
        nullableLocalDateTimeAdapter.toJson(writer, value_.scheduledArrival)
        writer.name("expectedArrival")
        nullableLocalDateTimeAdapter.toJson(writer, value_.expectedArrival)
        writer.name("scheduledDeparture")
        nullableLocalDateTimeAdapter.toJson(writer, value_.scheduledDeparture)
        writer.name("expectedDeparture")
        nullableLocalDateTimeAdapter.toJson(writer, value_.expectedDeparture)
        writer.endObject()
    }
}
