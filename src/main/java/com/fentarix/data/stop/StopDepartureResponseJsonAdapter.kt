/*
 * Reads and writes the single-key wrapper object around the departure list. fromJson expects the
 * key data and passes its array to a list adapter that Moshi builds from the entity type. It skips
 * every other key.
 */
package com.fentarix.data.stop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StopDepartureResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StopDepartureResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    /**
     * Moshi resolves List<StopDepartureEntity> to a list adapter that hands each element to the
     * entity's own adapter.
     */
    private val listOfStopDepartureEntityAdapter: JsonAdapter<List<StopDepartureEntity>> =
        moshi.adapter<List<StopDepartureEntity>>(Types.newParameterizedType(List::class.java,
            StopDepartureEntity::class.java), emptySet(), "data")

    /**
     * A capacity of 43 is 21 for the prefix, 21 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("StopDepartureResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): StopDepartureResponse {
        reader.beginObject()
        var data: List<StopDepartureEntity>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here and an absent data key fails at construction, while
                // an empty array gives an empty list.
                0 -> data = listOfStopDepartureEntityAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("data", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StopDepartureResponse(
            data = data ?: throw Util.missingProperty("data", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StopDepartureResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfStopDepartureEntityAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
