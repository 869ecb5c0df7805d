/*
 * Reads and writes CheckEmailResponse as a JSON object with the keys success, statusCode, data and
 * errors. fromJson matches each name to its option index, hands the value to that field's adapter,
 * and skips unknown keys together with their values. Only success is required: a null or missing
 * success throws, while the other three stay null when absent or null. toJson always writes all
 * four names and passes nullable values to adapters that can emit JSON null.
 */
package com.fentarix.data.account.user

import com.fentarix.data.wallet.model.RecipientEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CheckEmailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckEmailResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "statusCode", "data", "errors")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "success")

    /**
     * Int::class.javaObjectType is the boxed Integer type, which lets this adapter read and write
     * JSON null as a null Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "statusCode")

    private val nullableRecipientEntityAdapter: JsonAdapter<RecipientEntity?> =
        moshi.adapter(RecipientEntity::class.java, emptySet(), "data")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "errors")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CheckEmailResponse").append(')') }

    override fun fromJson(reader: JsonReader): CheckEmailResponse {
        var success: Boolean? = null
        var statusCode: Int? = null
        var data: RecipientEntity? = null
        var errors: List<String>? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            // Each options index maps to one branch (0 success, 1 statusCode, 2 data, 3 errors),
            // so reordering the options list means reordering these branches.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    success = booleanAdapter.fromJson(reader)
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success", reader)
                    }
                }
                // A JSON null for statusCode, data or errors is stored as null with no error,
                // unlike success.
                1 -> statusCode = nullableIntAdapter.fromJson(reader)
                2 -> data = nullableRecipientEntityAdapter.fromJson(reader)
                3 -> errors = nullableListOfStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Checked after endObject, so the whole object is consumed before a missing success is
        // reported.
        if (success == null) {
            throw Util.missingProperty("success", "success", reader)
        }
        return CheckEmailResponse(
            success = success,
            statusCode = statusCode,
            data = data,
            errors = errors
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckEmailResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("statusCode")
        nullableIntAdapter.toJson(writer, value.statusCode)
        writer.name("data")
        nullableRecipientEntityAdapter.toJson(writer, value.data)
        writer.name("errors")
        nullableListOfStringAdapter.toJson(writer, value.errors)
        writer.endObject()
    }
}
