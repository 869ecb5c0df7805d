/*
 * Converts LocationEntity to and from a JSON object with Moshi. Only latitude and longitude are
 * required: fromJson rejects a null or absent value for either. The nine other properties stay
 * null when their key is missing or holds null. Keys may come in any order and unknown ones are
 * skipped, while toJson writes all eleven keys in a fixed order. Four nested adapters are fetched
 * once in the constructor and shared by properties of the same type.
 */
package com.fentarix.data.journey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime

class LocationEntityJsonAdapter(moshi: Moshi) : JsonAdapter<LocationEntity>() {
    /**
     * Indices 0 to 10 in fromJson follow this order, so adding or moving a key means renumbering
     * the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "latitude", "longitude", "name", "stopId", "stopCode", "stopIndex", "stopSequence",
            "scheduledArrival", "expectedArrival", "scheduledDeparture", "expectedDeparture")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java, emptySet(), "latitude")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "name")

    /**
     * Looked up with javaObjectType, the boxed Integer class, so the adapter can read and write
     * null for stopIndex and stopSequence.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "stopIndex")

    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter<LocalDateTime?>(LocalDateTime::class.java, emptySet(), "scheduledArrival")

    override fun toString(): String {
        // Capacity 36 is the exact length: 21 prefix characters, 14 for LocationEntity and 1 for
        // the parenthesis.
        return buildString(36) { append("GeneratedJsonAdapter(").append("LocationEntity").append(')') }
    }

    override fun fromJson(reader: JsonReader): LocationEntity {
        reader.beginObject()
        // Only latitude and longitude use null as a "not seen" marker. For the other locals, null
        // is also the final value when their key is absent.
        var latitude: Float? = null
        var longitude: Float? = null
        var name: String? = null
        var stopId: String? = null
        var stopCode: String? = null
        var stopIndex: Int? = null
        var stopSequence: Int? = null
        var scheduledArrival: LocalDateTime? = null
        var expectedArrival: LocalDateTime? = null
        var scheduledDeparture: LocalDateTime? = null
        var expectedDeparture: LocalDateTime? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> latitude = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                1 -> longitude = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                // An explicit JSON null and a missing key both leave name null, so the two cannot
                // be told apart after parsing. The same holds for the nullable properties that
                // follow.
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> stopId = nullableStringAdapter.fromJson(reader)
                4 -> stopCode = nullableStringAdapter.fromJson(reader)
                5 -> stopIndex = nullableIntAdapter.fromJson(reader)
                6 -> stopSequence = nullableIntAdapter.fromJson(reader)
                7 -> scheduledArrival = nullableLocalDateTimeAdapter.fromJson(reader)
                8 -> expectedArrival = nullableLocalDateTimeAdapter.fromJson(reader)
                9 -> scheduledDeparture = nullableLocalDateTimeAdapter.fromJson(reader)
                10 -> expectedDeparture = nullableLocalDateTimeAdapter.fromJson(reader)
                -1 -> {
                    // Skips both the unknown key and its value, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked after endObject. For example, {"longitude":1.5} fails here on latitude even
        // though longitude was read.
        if (latitude == null) throw Util.missingProperty("latitude", "latitude", reader)
        if (longitude == null) throw Util.missingProperty("longitude", "longitude", reader)
        return LocationEntity(latitude, longitude, name, stopId, stopCode, stopIndex, stopSequence, scheduledArrival, expectedArrival, scheduledDeparture, expectedDeparture)
    }

    override fun toJson(writer: JsonWriter, entity: LocationEntity?) {
        if (entity == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        floatAdapter.toJson(writer, entity.latitude)
        writer.name("longitude")
        floatAdapter.toJson(writer, entity.longitude)
        writer.name("name")
        // Null optional values are passed through to the writer. Whether it emits null or drops
        // the key depends on its serializeNulls setting.
        nullableStringAdapter.toJson(writer, entity.name)
        writer.name("stopId")
        nullableStringAdapter.toJson(writer, entity.stopId)
        writer.name("stopCode")
        nullableStringAdapter.toJson(writer, entity.stopCode)
        writer.name("stopIndex")
        nullableIntAdapter.toJson(writer, entity.stopIndex)
        writer.name("stopSequence")
        nullableIntAdapter.toJson(writer, entity.stopSequence)
        writer.name("scheduledArrival")
        nullableLocalDateTimeAdapter.toJson(writer, entity.scheduledArrival)
        writer.name("expectedArrival")
        nullableLocalDateTimeAdapter.toJson(writer, entity.expectedArrival)
        writer.name("scheduledDeparture")
        nullableLocalDateTimeAdapter.toJson(writer, entity.scheduledDeparture)
        writer.name("expectedDeparture")
        nullableLocalDateTimeAdapter.toJson(writer, entity.expectedDeparture)
        writer.endObject()
    }
}
