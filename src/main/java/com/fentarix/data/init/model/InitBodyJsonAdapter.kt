/*
 * Reads and writes InitBody as a JSON object whose userAgent, lastUpdated and dimensions keys all
 * hold strings. Parsing collects each value into a local and builds InitBody only after endObject,
 * so keys may come in any order and unknown keys are ignored. A JSON null for any key, or a key
 * that never appears, throws an error naming the property and the reader path.
 */
package com.fentarix.data.init.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InitBodyJsonAdapter(moshi: Moshi) : JsonAdapter<InitBody>() {
    private val options =
        JsonReader.Options.of(
            "userAgent", "lastUpdated", "dimensions")
    private val stringAdapter = moshi.adapter<String>(String::class.java,
        emptySet(), "userAgent")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("InitBody").append(')') }

    override fun fromJson(reader: JsonReader): InitBody {
        var userAgent: String? = null
        var lastUpdated: String? = null
        var dimensions: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but null fails here, before the object ends. A repeated
                // key overwrites the earlier value.
                0 -> userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAgent",
                    "userAgent", reader)
                1 -> lastUpdated = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdated",
                    "lastUpdated", reader)
                2 -> dimensions = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dimensions",
                    "dimensions", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Missing keys are only checked at this point. For {"userAgent":"a","lastUpdated":"b"} the
        // loop finishes normally, and then missingProperty is thrown for dimensions.
        return InitBody(
            userAgent = userAgent ?: throw Util.missingProperty("userAgent", "userAgent", reader),
            lastUpdated = lastUpdated ?: throw Util.missingProperty("lastUpdated", "lastUpdated",
                reader),
            dimensions = dimensions ?: throw Util.missingProperty("dimensions", "dimensions",
                reader))
    }

    override fun toJson(writer: JsonWriter, value: InitBody?) {
        // A null InitBody is rejected here. Wrapping the adapter with nullSafe() writes a JSON
        // null instead.
        if (value == null) { throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("userAgent")
        stringAdapter.toJson(writer, value.userAgent)
        writer.name("lastUpdated")
        stringAdapter.toJson(writer, value.lastUpdated)
        writer.name("dimensions")
        stringAdapter.toJson(writer, value.dimensions)
        writer.endObject()
    }
}
