/*
 * Converts a JourneyLegEntity to and from a JSON object using Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed name table and passes the value to a delegate adapter
 * for its type; all delegates are created once in the constructor. The entity is built only after
 * the object closes. toJson writes the same fifteen keys back in table order. Eight keys are
 * required and throw on null or absence, while the other seven may be null or absent.
 */
package com.fentarix.data.journey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime

/**
 * Generated JSON adapter
 */
class JourneyLegEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JourneyLegEntity>() {
    /**
     * Each name's position is the index that selectName returns, so cases 0 to 14 in fromJson
     * depend on this order. Three JSON names differ from their property names: mode, duration and
     * headsign.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startTime",
        "endTime", "mode", "startPoint", "endPoint", "duration", "distance", "polyline",
        "numberOfStops", "line", "agency", "headsign", "tripId", "stops", "segments")

    /**
     * One delegate serves both startTime and endTime, and the last argument is only a label. In
     * the same way, locationEntityAdapter, intAdapter and nullableStringAdapter are each shared by
     * two properties.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "startTime")

    private val transportModeAdapter: JsonAdapter<TransportMode> =
        moshi.adapter(TransportMode::class.java, emptySet(), "transportMode")

    private val locationEntityAdapter: JsonAdapter<LocationEntity> =
        moshi.adapter(LocationEntity::class.java, emptySet(), "startPoint")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "durationMin")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "polyline")

    /**
     * Int::class.javaObjectType requests the boxed Integer, so this delegate may return null,
     * unlike intAdapter above, which is requested for the primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "numberOfStops")

    private val nullableRouteEntityAdapter: JsonAdapter<RouteEntity?> =
        moshi.adapter(RouteEntity::class.java, emptySet(), "line")

    private val nullableAgencyEntityAdapter: JsonAdapter<AgencyEntity?> =
        moshi.adapter(AgencyEntity::class.java, emptySet(), "agency")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "headSign")

    private val nullableListOfLocationEntityAdapter: JsonAdapter<List<LocationEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LocationEntity::class.java),
            emptySet(), "stops")

    private val nullableListOfSegmentEntityAdapter: JsonAdapter<List<SegmentEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SegmentEntity::class.java),
            emptySet(), "segments")

    /**
     * The capacity of 38 equals the output length: 21 characters for "GeneratedJsonAdapter(", 16
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("JourneyLegEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): JourneyLegEntity {
        reader.beginObject()
        // Every slot starts as null, so a required slot that is still null after the loop means
        // its key never appeared. A repeated key overwrites the earlier value.
        var startTime: LocalDateTime? = null
        var endTime: LocalDateTime? = null
        var transportMode: TransportMode? = null
        var startPoint: LocationEntity? = null
        var endPoint: LocationEntity? = null
        var durationMin: Int? = null
        var distance: Int? = null
        var polyline: String? = null
        var numberOfStops: Int? = null
        var line: RouteEntity? = null
        var agency: AgencyEntity? = null
        var headSign: String? = null
        var tripId: String? = null
        var stops: List<LocationEntity>? = null
        var segments: List<SegmentEntity>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a name not in options without consuming it, so
                    // both the name and its value must be skipped to keep the reader positioned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A required key that is present with a JSON null fails here with a
                    // JsonDataException naming both the property and the JSON key; for example, a
                    // null "mode" reports transportMode.
                    startTime = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "startTime", "startTime", reader)
                }
                1 -> {
                    endTime = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "endTime", "endTime", reader)
                }
                2 -> {
                    transportMode = transportModeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "transportMode", "mode", reader)
                }
                3 -> {
                    startPoint = locationEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "startPoint", "startPoint", reader)
                }
                4 -> {
                    endPoint = locationEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "endPoint", "endPoint", reader)
                }
                5 -> {
                    durationMin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "durationMin", "duration", reader)
                }
                6 -> {
                    distance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "distance", "distance", reader)
                }
                7 -> {
                    polyline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "polyline", "polyline", reader)
                }
                // Keys 8 to 14 are optional, so a JSON null is stored as it is and leaves the slot
                // null, just as an absent key does.
                8 -> numberOfStops = nullableIntAdapter.fromJson(reader)
                9 -> line = nullableRouteEntityAdapter.fromJson(reader)
                10 -> agency = nullableAgencyEntityAdapter.fromJson(reader)
                11 -> headSign = nullableStringAdapter.fromJson(reader)
                12 -> tripId = nullableStringAdapter.fromJson(reader)
                13 -> stops = nullableListOfLocationEntityAdapter.fromJson(reader)
                14 -> segments = nullableListOfSegmentEntityAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Missing required keys are checked in property order, so the first absent one from
        // startTime through polyline is the one reported. For example, an object without mode and
        // duration fails on transportMode. Optional slots pass through unchanged and stay null
        // when absent.
        return JourneyLegEntity(startTime = startTime ?: throw Util.missingProperty("startTime",
            "startTime", reader), endTime = endTime ?: throw Util.missingProperty("endTime",
            "endTime", reader), transportMode = transportMode ?: throw Util.missingProperty(
            "transportMode", "mode", reader), startPoint = startPoint ?: throw Util.missingProperty(
            "startPoint", "startPoint", reader), endPoint = endPoint ?: throw Util.missingProperty(
            "endPoint", "endPoint", reader), durationMin = durationMin ?: throw Util.missingProperty(
            "durationMin", "duration", reader), distance = distance ?: throw Util.missingProperty(
                "distance", "distance", reader), polyline = polyline ?: throw Util.missingProperty(
                    "polyline", "polyline", reader), numberOfStops = numberOfStops,
            line = line, agency = agency, headSign = headSign, tripId = tripId, stops = stops,
            segments = segments)
    }

    /**
     * A null leg is rejected instead of being written as JSON null; wrapping this adapter with
     * nullSafe() handles that case before this method runs.
     */
    override fun toJson(writer: JsonWriter, value_: JourneyLegEntity?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, including optional ones whose value is null; whether
        // those keys appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("startTime")
        localDateTimeAdapter.toJson(writer, value_.startTime)
        writer.name("endTime")
        localDateTimeAdapter.toJson(writer, value_.endTime)
        writer.name("mode")
        transportModeAdapter.toJson(writer, value_.transportMode)
        writer.name("startPoint")
        locationEntityAdapter.toJson(writer, value_.startPoint)
        writer.name("endPoint")
        locationEntityAdapter.toJson(writer, value_.endPoint)
        writer.name("duration")
        intAdapter.toJson(writer, value_.durationMin)
        writer.name("distance")
        intAdapter.toJson(writer, value_.distance)
        writer.name("polyline")
        stringAdapter.toJson(writer, value_.polyline)
        writer.name("numberOfStops")
        nullableIntAdapter.toJson(writer, value_.numberOfStops)
        writer.name("line")
        nullableRouteEntityAdapter.toJson(writer, value_.line)
        writer.name("agency")
        nullableAgencyEntityAdapter.toJson(writer, value_.agency)
        writer.name("headsign")
        nullableStringAdapter.toJson(writer, value_.headSign)
        writer.name("tripId")
        nullableStringAdapter.toJson(writer, value_.tripId)
        writer.name("stops")
        nullableListOfLocationEntityAdapter.toJson(writer, value_.stops)
        writer.name("segments")
        nullableListOfSegmentEntityAdapter.toJson(writer, value_.segments)
        writer.endObject()
    }
}
