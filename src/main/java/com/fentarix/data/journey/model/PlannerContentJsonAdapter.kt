/*
 * Converts PlannerContent to and from a JSON object whose single required key, contentTexts, holds
 * an object of string values. fromJson skips any other keys and fails if contentTexts is absent or
 * null, while toJson writes only that key.
 */
package com.fentarix.data.journey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlannerContentJsonAdapter(moshi: Moshi) : JsonAdapter<PlannerContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contentTexts")

    /**
     * The parameterized Map<String, String> type makes Moshi supply a map adapter, which reads
     * each JSON member of contentTexts as one entry.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "contentTexts")

    override fun toString(): String {
        // Capacity 36 is the exact length: 21 prefix characters, 14 for PlannerContent and 1 for
        // the parenthesis.
        return buildString(36) { append("GeneratedJsonAdapter(").append("PlannerContent").append(')') }
    }

    override fun fromJson(reader: JsonReader): PlannerContent {
        reader.beginObject()
        var contentTexts: Map<String, String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contentTexts = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentTexts", "contentTexts", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the object closes. An empty map {} is accepted; only an absent key
        // fails here.
        if (contentTexts == null) throw Util.missingProperty("contentTexts", "contentTexts", reader)
        return PlannerContent(contentTexts)
    }

    override fun toJson(writer: JsonWriter, content: PlannerContent?) {
        if (content == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentTexts")
        mapOfStringStringAdapter.toJson(writer, content.contentTexts)
        writer.endObject()
    }
}
