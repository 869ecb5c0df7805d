/*
 * Converts SignUpResendActivationEntity to and from JSON, where statusCode, success and data are
 * required and errors is an optional list of strings. fromJson collects each known key into a
 * nullable local and fails at once on an explicit null for a required key. After the object
 * closes, it fails for any required key that never appeared. Keys may come in any order, and
 * unknown keys are skipped. toJson writes all four names in declaration order through adapters
 * resolved once at construction.
 */
package com.fentarix.data.account.signupresend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SignUpResendActivationEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<SignUpResendActivationEntity>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("statusCode", "success", "data", "errors")

    /**
     * The primitive Int type matches the non-null statusCode property.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "statusCode")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "success")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "data")

    /**
     * Builds the List<String> type at runtime so Moshi can pick a collection adapter for errors; a
     * plain List class would lose the String element type.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "errors"
        )

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("SignUpResendActivationEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): SignUpResendActivationEntity {
        // Locals start as null, so a null left after the loop means the key never appeared.
        var statusCode: Int? = null
        var success: Boolean? = null
        var data: String? = null
        var errors: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    statusCode = intAdapter.fromJson(reader)
                    if (statusCode == null) {
                        throw Util.unexpectedNull(
                            "statusCode", "statusCode", reader
                        )
                    }
                }
                1 -> {
                    success = booleanAdapter.fromJson(reader)
                    if (success == null) {
                        throw Util.unexpectedNull(
                            "success", "success", reader
                        )
                    }
                }
                2 -> {
                    data = stringAdapter.fromJson(reader)
                    if (data == null) {
                        throw Util.unexpectedNull("data", "data", reader)
                    }
                }
                // errors has no null check, so a JSON null and an absent key both leave it null.
                3 -> errors = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"statusCode":200,"success":true,"data":"ok"} gives errors as null, while
        // leaving out data throws missingProperty for data.
        return SignUpResendActivationEntity(
            statusCode = statusCode ?: throw Util.missingProperty(
                "statusCode", "statusCode", reader
            ),
            success = success ?: throw Util.missingProperty(
                "success", "success", reader
            ),
            data = data ?: throw Util.missingProperty("data", "data", reader),
            errors = errors
        )
    }

    override fun toJson(writer: JsonWriter, entity: SignUpResendActivationEntity?) {
        if (entity == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("statusCode")
        intAdapter.toJson(writer, entity.statusCode)
        writer.name("success")
        booleanAdapter.toJson(writer, entity.success)
        writer.name("data")
        stringAdapter.toJson(writer, entity.data)
        writer.name("errors")
        nullableListOfStringAdapter.toJson(writer, entity.errors)
        writer.endObject()
    }
}
