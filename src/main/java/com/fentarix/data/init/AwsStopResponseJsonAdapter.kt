/*
 * Reads and writes AwsStopResponse as a JSON object whose single key "data" holds an AwsStopData,
 * which the adapter Moshi supplies for that type handles. Unknown keys are skipped, and a missing
 * or null "data" raises an error, so any response returned always carries data.
 */
package com.fentarix.data.init

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AwsStopResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AwsStopResponse>() {
    private val options = JsonReader.Options.of("data")

    private val awsStopDataAdapter = moshi.adapter<AwsStopData>(AwsStopData::class.java, emptySet(), "data")

    override fun toString(): String {
        // Capacity 37 is the exact length: the 21-character prefix, the 15-character class name
        // and the closing parenthesis.
        val adapterName = StringBuilder(37)
            .append("GeneratedJsonAdapter(").append("AwsStopResponse").append(')').toString()
        return adapterName
    }

    override fun fromJson(reader: JsonReader): AwsStopResponse? {
        var data: AwsStopData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> data = awsStopDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data", "data", reader
                )
            }
        }
        reader.endObject()
        return AwsStopResponse(
            data = data ?: throw Util.missingProperty("data", "data", reader)
        )
    }

    /**
     * Hands the nested object to awsStopDataAdapter; a null response is rejected instead of
     * written.
     */
    override fun toJson(writer: JsonWriter, response: AwsStopResponse?) {
        if (response == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        awsStopDataAdapter.toJson(writer, response.data)
        writer.endObject()
    }
}
