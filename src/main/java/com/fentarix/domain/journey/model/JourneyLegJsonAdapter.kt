/*
 * Converts JourneyLeg values to and from JSON objects with Moshi, using property adapters that are
 * looked up once from the Moshi instance when the adapter is built. Reading accepts keys in any
 * order and matches each one against a single options table. It collects values in local variables
 * and builds the JourneyLeg only after the closing brace, so a missing required property can only
 * be detected at the end. Writing emits all thirteen keys in a fixed order. One adapter serves
 * both LocalDateTime fields, one serves both JourneyLocation fields and one serves both Int
 * fields.
 */
package com.fentarix.domain.journey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import org.threeten.bp.LocalDateTime

class JourneyLegJsonAdapter(moshi: Moshi) : JsonAdapter<JourneyLeg>() {
    /**
     * The position of each name here is the index selectName returns for it, so this order must
     * match the when branches in fromJson; for example "transportMode" is index 4 and "segments"
     * is 12.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startTime", "startPoint", "endTime", "endPoint", "transportMode", "duration", "distance", "nrOfStops", "line", "headSign", "tripId", "stops", "segments")
    /**
     * The last argument is passed to Moshi's lookup as the field name for its error messages; this
     * same adapter also reads and writes endTime.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java, emptySet<Annotation>(), "startTime")
    private val journeyLocationAdapter: JsonAdapter<JourneyLocation> = moshi.adapter(JourneyLocation::class.java, emptySet<Annotation>(), "startPoint")
    private val transportModeAdapter: JsonAdapter<TransportMode> = moshi.adapter(TransportMode::class.java, emptySet<Annotation>(), "transportMode")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet<Annotation>(), "duration")
    /**
     * javaObjectType requests the boxed Integer adapter, which reads a JSON null as null, unlike
     * the primitive int adapter used for duration and distance.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "nrOfStops")
    private val nullableJourneyRouteAdapter: JsonAdapter<JourneyRoute?> = moshi.adapter(JourneyRoute::class.java, emptySet<Annotation>(), "line")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "headSign")
    /**
     * This comes from the same String lookup as the nullable adapter above and differs only in its
     * Kotlin type, so fromJson must check tripId for null itself.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "tripId")
    /**
     * Types.newParameterizedType builds List<JourneyLocation> so Moshi resolves an adapter for
     * that element type rather than for a raw List.
     */
    private val nullableListOfJourneyLocationAdapter: JsonAdapter<List<JourneyLocation>?> = moshi.adapter(Types.newParameterizedType(List::class.java, JourneyLocation::class.java), emptySet<Annotation>(), "stops")
    private val nullableListOfJourneySegmentAdapter: JsonAdapter<List<JourneySegment>?> = moshi.adapter(Types.newParameterizedType(List::class.java, JourneySegment::class.java), emptySet<Annotation>(), "segments")

    /**
     * The capacity of 32 is the exact length of "GeneratedJsonAdapter(JourneyLeg)": 21 + 10 + 1
     * characters.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("JourneyLeg").append(')')
    }

    override fun fromJson(reader: JsonReader): JourneyLeg {
        reader.beginObject()
        // Every property starts as null, so a required property that is still null after the loop
        // means its key never appeared.
        var startTime: LocalDateTime? = null
        var startPoint: JourneyLocation? = null
        var endTime: LocalDateTime? = null
        var endPoint: JourneyLocation? = null
        var transportMode: TransportMode? = null
        var duration: kotlin.Int? = null
        var distance: kotlin.Int? = null
        var nrOfStops: kotlin.Int? = null
        var line: JourneyRoute? = null
        var headSign: kotlin.String? = null
        var tripId: kotlin.String? = null
        var stops: List<JourneyLocation>? = null
        var segments: List<JourneySegment>? = null
        // Keys can arrive in any order, and a repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required property fails here through
                    // unexpectedNull, with the reader's path, before the rest of the object is
                    // read.
                    startTime = localDateTimeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("startTime", "startTime", reader)
                }
                1 -> {
                    startPoint = journeyLocationAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("startPoint", "startPoint", reader)
                }
                2 -> {
                    endTime = localDateTimeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("endTime", "endTime", reader)
                }
                3 -> {
                    endPoint = journeyLocationAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("endPoint", "endPoint", reader)
                }
                4 -> {
                    transportMode = transportModeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("transportMode", "transportMode", reader)
                }
                5 -> {
                    duration = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("duration", "duration", reader)
                }
                6 -> {
                    distance = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("distance", "distance", reader)
                }
                // Optional properties accept both null and absence and end up null in either case.
                7 -> nrOfStops = nullableIntAdapter.fromJson(reader)
                8 -> line = nullableJourneyRouteAdapter.fromJson(reader)
                9 -> headSign = nullableStringAdapter.fromJson(reader)
                10 -> {
                    tripId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("tripId", "tripId", reader)
                }
                11 -> stops = nullableListOfJourneyLocationAdapter.fromJson(reader)
                12 -> segments = nullableListOfJourneySegmentAdapter.fromJson(reader)
                -1 -> {
                    // When selectName finds no match it does not consume the name, so both the
                    // name and its value are skipped to leave the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed first, so missing-property errors are raised only after
        // the whole object has been read.
        reader.endObject()
        // Any required property still null here was absent from the JSON, and the first one in
        // argument order throws missingProperty; for example, an object that has every key except
        // tripId fails on tripId.
        return JourneyLeg(
            startTime = startTime ?:
                throw Util.missingProperty("startTime", "startTime", reader),
            startPoint = startPoint ?:
                throw Util.missingProperty("startPoint", "startPoint", reader),
            endTime = endTime ?:
                throw Util.missingProperty("endTime", "endTime", reader),
            endPoint = endPoint ?:
                throw Util.missingProperty("endPoint", "endPoint", reader),
            transportMode = transportMode ?:
                throw Util.missingProperty("transportMode", "transportMode", reader),
            duration = duration ?:
                throw Util.missingProperty("duration", "duration", reader),
            distance = distance ?:
                throw Util.missingProperty("distance", "distance", reader),
            nrOfStops = nrOfStops,
            line = line,
            headSign = headSign,
            tripId = tripId ?:
                throw Util.missingProperty("tripId", "tripId", reader),
            stops = stops,
            segments = segments)
    }

    /**
     * A null value is rejected instead of being written; wrapping the adapter in nullSafe()
     * handles null before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value_: JourneyLeg?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, and for null optional
        // properties the writer's serializeNulls setting decides whether the key appears.
        writer.beginObject()
        writer.name("startTime")
        localDateTimeAdapter.toJson(writer, value_.startTime)
        writer.name("startPoint")
        journeyLocationAdapter.toJson(writer, value_.startPoint)
        writer.name("endTime")
        localDateTimeAdapter.toJson(writer, value_.endTime)
        writer.name("endPoint")
        journeyLocationAdapter.toJson(writer, value_.endPoint)
        writer.name("transportMode")
        transportModeAdapter.toJson(writer, value_.transportMode)
        writer.name("duration")
        intAdapter.toJson(writer, value_.duration)
        writer.name("distance")
        intAdapter.toJson(writer, value_.distance)
        writer.name("nrOfStops")
        nullableIntAdapter.toJson(writer, value_.nrOfStops)
        writer.name("line")
        nullableJourneyRouteAdapter.toJson(writer, value_.line)
        writer.name("headSign")
        nullableStringAdapter.toJson(writer, value_.headSign)
        writer.name("tripId")
        stringAdapter.toJson(writer, value_.tripId)
        writer.name("stops")
        nullableListOfJourneyLocationAdapter.toJson(writer, value_.stops)
        writer.name("segments")
        nullableListOfJourneySegmentAdapter.toJson(writer, value_.segments)
        writer.endObject()
    }
}
