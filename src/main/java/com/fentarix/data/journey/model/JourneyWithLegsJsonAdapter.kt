/*
 * Converts JourneyWithLegs to and from a JSON object, using adapters fetched once from the Moshi
 * instance given to the constructor. fromJson reads keys in any order into nullable locals and
 * maps each key to an index through the options table. Only after the object closes does it check
 * that all nine values arrived, and then it builds the result. toJson writes the same nine keys in
 * one fixed order. One int adapter serves id, duration and distance, and one LocationEntity
 * adapter serves both points.
 */
package com.fentarix.data.journey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime

class JourneyWithLegsJsonAdapter(moshi: Moshi) : JsonAdapter<JourneyWithLegs>() {
    /**
     * selectName returns a key's position in this list, so the indices in fromJson must follow
     * this order. The key is "duration" while the property is durationMin.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id", "startTime", "endTime", "startPoint", "endPoint", "duration", "distance", "polyline",
            "legs")

    /**
     * Reused for id, duration and distance.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter<LocalDateTime>(LocalDateTime::class.java, emptySet(), "startTime")

    private val locationEntityAdapter: JsonAdapter<LocationEntity> = moshi.adapter<LocationEntity>(LocationEntity::class.java, emptySet(), "startPoint")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "polyline")

    private val listOfJourneyLegEntityAdapter: JsonAdapter<List<JourneyLegEntity>> = moshi.adapter<List<JourneyLegEntity>>(Types.newParameterizedType(List::class.java, JourneyLegEntity::class.java), emptySet(), "legs")

    override fun toString(): String {
        // Capacity 37 is the exact length of the result: 21 prefix characters, 15 for
        // JourneyWithLegs and 1 closing parenthesis.
        return buildString(37) { append("GeneratedJsonAdapter(").append("JourneyWithLegs").append(')') }
    }

    override fun fromJson(reader: JsonReader): JourneyWithLegs {
        reader.beginObject()
        var id: Int? = null
        var startTime: LocalDateTime? = null
        var endTime: LocalDateTime? = null
        var startPoint: LocationEntity? = null
        var endPoint: LocationEntity? = null
        var durationMin: Int? = null
        var distance: Int? = null
        var polyline: String? = null
        var legs: List<JourneyLegEntity>? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. Example:
            // {"id":3,"extra":{},"duration":12} yields 0 for id, -1 for extra, which is skipped,
            // and 5 for duration, so durationMin becomes 12.
            when (reader.selectName(options)) {
                // A null returned by the nested adapter fails here with unexpectedNull rather than
                // being stored as if the key were absent.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> startTime = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "startTime", reader)
                2 -> endTime = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "endTime", reader)
                3 -> startPoint = locationEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startPoint", "startPoint", reader)
                4 -> endPoint = locationEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endPoint", "endPoint", reader)
                5 -> durationMin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("durationMin", "duration", reader)
                6 -> distance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance", "distance", reader)
                7 -> polyline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("polyline", "polyline", reader)
                8 -> legs = listOfJourneyLegEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legs", "legs", reader)
                -1 -> {
                    // skipName drops the unmatched key and skipValue drops its value, nested
                    // objects and arrays included, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after the whole object is consumed. The first absent property in this order is the
        // one reported, and the error names both the property and its JSON key.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (startTime == null) throw Util.missingProperty("startTime", "startTime", reader)
        if (endTime == null) throw Util.missingProperty("endTime", "endTime", reader)
        if (startPoint == null) throw Util.missingProperty("startPoint", "startPoint", reader)
        if (endPoint == null) throw Util.missingProperty("endPoint", "endPoint", reader)
        if (durationMin == null) throw Util.missingProperty("durationMin", "duration", reader)
        if (distance == null) throw Util.missingProperty("distance", "distance", reader)
        if (polyline == null) throw Util.missingProperty("polyline", "polyline", reader)
        if (legs == null) throw Util.missingProperty("legs", "legs", reader)
        return JourneyWithLegs(id, startTime, endTime, startPoint, endPoint, durationMin, distance, polyline, legs)
    }

    /**
     * The parameter named legs is the whole JourneyWithLegs; its own legs property is written
     * last.
     */
    override fun toJson(writer: JsonWriter, legs: JourneyWithLegs?) {
        if (legs == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, legs.id)
        writer.name("startTime")
        localDateTimeAdapter.toJson(writer, legs.startTime)
        writer.name("endTime")
        localDateTimeAdapter.toJson(writer, legs.endTime)
        writer.name("startPoint")
        locationEntityAdapter.toJson(writer, legs.startPoint)
        writer.name("endPoint")
        locationEntityAdapter.toJson(writer, legs.endPoint)
        writer.name("duration")
        intAdapter.toJson(writer, legs.durationMin)
        writer.name("distance")
        intAdapter.toJson(writer, legs.distance)
        writer.name("polyline")
        stringAdapter.toJson(writer, legs.polyline)
        writer.name("legs")
        listOfJourneyLegEntityAdapter.toJson(writer, legs.legs)
        writer.endObject()
    }
}
