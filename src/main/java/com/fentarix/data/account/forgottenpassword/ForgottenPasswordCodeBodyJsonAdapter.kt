/*
 * Converts ForgottenPasswordCodeBody to and from a JSON object with string keys email and code,
 * failing if either is null or absent and ignoring any other keys.
 */
package com.fentarix.data.account.forgottenpassword

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ForgottenPasswordCodeBodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<ForgottenPasswordCodeBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "code")
    /**
     * One String adapter serves both fields, since they share a type and have no annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "email")

    override fun fromJson(reader: JsonReader): ForgottenPasswordCodeBody {
        var email: String? = null
        var code: String? = null
        reader.beginObject()
        // Keys may come in any order: with {"code":"1","email":"a"} the loop fills code first and
        // then email, and the result is the same.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only here, after the object closes, so an object without code throws
        // missingProperty rather than unexpectedNull.
        return ForgottenPasswordCodeBody(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, body: ForgottenPasswordCodeBody?) {
        if (body == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, body.email)
        writer.name("code")
        stringAdapter.toJson(writer, body.code)
        writer.endObject()
    }

    /**
     * 47 is 21 for the prefix, 25 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String =
            StringBuilder(47).append("GeneratedJsonAdapter(")
                    .append("ForgottenPasswordCodeBody").append(')').toString()
}
