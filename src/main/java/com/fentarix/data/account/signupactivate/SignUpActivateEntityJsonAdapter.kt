/*
 * Maps SignUpActivateEntity to a JSON object with one optional errors key, and hands that nested
 * object to whatever adapter Moshi supplies for ActivateError. fromJson ignores every other key,
 * and an absent errors key yields an entity whose errors is null. toJson always writes the errors
 * name and delegates the nested value.
 */
package com.fentarix.data.account.signupactivate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SignUpActivateEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SignUpActivateEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("errors")

    /**
     * Resolved once when this adapter is built, so the nested lookup is not repeated on each
     * parse.
     */
    private val nullableActivateErrorAdapter: JsonAdapter<ActivateError?> =
        moshi.adapter(ActivateError::class.java, emptySet(), "errors")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SignUpActivateEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): SignUpActivateEntity {
        var errors: ActivateError? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> errors = nullableActivateErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SignUpActivateEntity(
            errors = errors
        )
    }

    override fun toJson(writer: JsonWriter, entity: SignUpActivateEntity?) {
        if (entity == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("errors")
        // A null errors value is passed on to the nested adapter rather than skipped here.
        nullableActivateErrorAdapter.toJson(writer, entity.errors)
        writer.endObject()
    }
}
