/*
 * Reads and writes ConfigEntity as a JSON object keyed by S3bucket, passing the value through
 * Moshi's String adapter. A missing key or a null value leaves s3bucket null, and unknown keys are
 * skipped.
 */
package com.fentarix.data.init.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConfigEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigEntity>() {
    private val options =
        JsonReader.Options.of(
            "S3bucket")
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java,
        emptySet(), "s3bucket")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ConfigEntity").append(')') }

    override fun fromJson(reader: JsonReader): ConfigEntity {
        var s3bucket: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is S3bucket in options, and -1 marks a key not in that list. That key is
            // skipped together with its value, so the next hasNext call sees the following name.
            when (reader.selectName(options)) {
                0 -> s3bucket = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return ConfigEntity(
            s3bucket = s3bucket)
    }

    override fun toJson(writer: JsonWriter, value: ConfigEntity?) {
        if (value == null) { throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("S3bucket")
        nullableStringAdapter.toJson(writer, value.s3bucket)
        writer.endObject()
    }
}
