/*
 * Converts MarketingEntity to and from JSON, with statusCode, success and data required and errors
 * optional. A nullable local per property collects values in any key order, and the required ones
 * are checked only after the object closes. That order lets a missing key be told apart from one
 * present but null, and each of the two cases throws its own error. toJson writes the four names
 * in a fixed order.
 */
package com.fentarix.data.account.marketingpreferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MarketingEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarketingEntity>() {
    /**
     * The index of each name here is the number that the when branches in fromJson match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "success",
            "data", "errors")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "statusCode")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "success")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "data")

    /**
     * Built from a parameterized List of String type, so each element is read as a string and a
     * null list is accepted.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "errors")

    /**
     * Capacity 37 is 21 for the prefix, 15 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MarketingEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): MarketingEntity {
        reader.beginObject()
        var statusCode: Int? = null
        var success: Boolean? = null
        var data: String? = null
        var errors: List<String>? = null
        while (reader.hasNext()) {
            // Names outside the options list return -1, so extra keys in a reply are skipped
            // rather than rejected.
            when (reader.selectName(options)) {
                0 -> statusCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
                1 -> success = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("success", "success", reader)
                2 -> data = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data", "data", reader)
                // An absent or null errors key leaves errors null, so callers cannot count on an
                // empty list.
                3 -> errors = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"statusCode":200,"success":true} the missing data key throws missingProperty even
        // though the first two checks pass.
        return MarketingEntity(
            statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode",
                    reader),
            success = success ?: throw Util.missingProperty("success", "success", reader),
            data = data ?: throw Util.missingProperty("data", "data", reader),
            errors = errors
        )
    }

    /**
     * Passing null throws NullPointerException unless the adapter is wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: MarketingEntity?): Unit {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        intAdapter.toJson(writer, value.statusCode)
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        writer.name("errors")
        nullableListOfStringAdapter.toJson(writer, value.errors)
        writer.endObject()
    }
}
