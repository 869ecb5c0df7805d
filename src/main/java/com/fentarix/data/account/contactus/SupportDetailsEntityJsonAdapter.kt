/*
 * Converts between SupportDetailsEntity and a JSON object with keys success, statusCode and data,
 * where data holds a SupportInfo handled by Moshi's adapter for that type. fromJson reads keys in
 * any order into nullable locals and builds the entity only after the closing brace, so both an
 * explicit null and an absent key end in an exception. toJson writes the three keys in a fixed
 * order.
 */
package com.fentarix.data.account.contactus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SupportDetailsEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SupportDetailsEntity>() {
    /**
     * selectName returns the index of a matched key here: 0 for success, 1 for statusCode, 2 for
     * data, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "statusCode", "data")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "success")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "statusCode")
    private val supportInfoAdapter: JsonAdapter<SupportInfo> =
            moshi.adapter(SupportInfo::class.java, emptySet(), "supportInfo")

    override fun fromJson(reader: JsonReader): SupportDetailsEntity {
        var success: Boolean? = null
        var statusCode: Int? = null
        var supportInfo: SupportInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> success = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("success", "success", reader)
                1 -> statusCode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
                // The JSON key is data but the property is supportInfo, so the error reports both
                // names.
                2 -> supportInfo = supportInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("supportInfo", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key repeated in the input keeps its last value, and a key that never appeared throws
        // here rather than inside the loop.
        return SupportDetailsEntity(
                success = success ?: throw Util.missingProperty("success", "success", reader),
                statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
                supportInfo = supportInfo ?: throw Util.missingProperty("supportInfo", "data", reader)
        )
    }

    /**
     * A null entity is rejected, so callers that must write null need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, entity: SupportDetailsEntity?) {
        if (entity == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, entity.success)
        writer.name("statusCode")
        intAdapter.toJson(writer, entity.statusCode)
        writer.name("data")
        supportInfoAdapter.toJson(writer, entity.supportInfo)
        writer.endObject()
    }

    /**
     * 42 is the exact length of the result: 21 for the prefix, 20 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String =
            StringBuilder(42).append("GeneratedJsonAdapter(").append("SupportDetailsEntity")
                    .append(')').toString()
}
