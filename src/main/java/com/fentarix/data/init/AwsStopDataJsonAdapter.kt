/*
 * Reads and writes AwsStopData as a JSON object with the keys "url" and "version", both required
 * strings. fromJson collects the values in locals while walking the keys and skips unknown keys.
 * After endObject it raises an error if either key was absent, and a JSON null for either fails at
 * once.
 */
package com.fentarix.data.init

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AwsStopDataJsonAdapter(moshi: Moshi) : JsonAdapter<AwsStopData>() {
    private val options = JsonReader.Options.of("url", "version")

    /**
     * One string adapter serves both fields, even though it is requested with the "url" name.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "url")

    override fun toString(): String {
        // Capacity 33 is the exact length: the 21-character prefix, 11 characters of class name
        // and one parenthesis.
        val adapterName = StringBuilder(33)
            .append("GeneratedJsonAdapter(").append("AwsStopData").append(')').toString()
        return adapterName
    }

    override fun fromJson(reader: JsonReader): AwsStopData? {
        var url: String? = null
        var version: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "url", "url", reader
                )
                1 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "version", "version", reader
                )
            }
        }
        reader.endObject()
        return AwsStopData(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader)
        )
    }

    /**
     * Writes url and then version; a null value is rejected instead of being written.
     */
    override fun toJson(writer: JsonWriter, data: AwsStopData?) {
        if (data == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, data.url)
        writer.name("version")
        stringAdapter.toJson(writer, data.version)
        writer.endObject()
    }
}
