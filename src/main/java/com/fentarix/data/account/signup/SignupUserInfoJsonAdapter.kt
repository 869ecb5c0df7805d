/*
 * Reads and writes SignupUserInfo as a JSON object with optional activatedAt and token strings.
 * Unlike the other sign-up adapters, fromJson never throws for null or missing keys. Even an empty
 * object yields an instance with both fields null.
 */
package com.fentarix.data.account.signup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SignupUserInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignupUserInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("activatedAt", "token")
    /**
     * One nullable String adapter serves both fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "activatedAt")

    override fun fromJson(reader: JsonReader): SignupUserInfo? {
        var activatedAt: String? = null
        var token: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is activatedAt and 1 is token, matching options; a repeated key keeps its
            // last value.
            when (reader.selectName(options)) {
                0 -> activatedAt = nullableStringAdapter.fromJson(reader)
                1 -> token = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace lets an outer adapter, such as the one for SignUpEntity,
        // continue with its next key.
        reader.endObject()
        return SignupUserInfo(
            activatedAt = activatedAt,
            token = token
        )
    }

    override fun toJson(writer: JsonWriter, value: SignupUserInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activatedAt")
        nullableStringAdapter.toJson(writer, value.activatedAt)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(36)
        .append("GeneratedJsonAdapter(")
        .append("SignupUserInfo")
        .append(')')
        .toString()
}
