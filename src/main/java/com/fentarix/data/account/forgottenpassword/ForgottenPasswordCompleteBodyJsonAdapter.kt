/*
 * Reads and writes ForgottenPasswordCompleteBody as a JSON object with string keys email, code and
 * password, following the same scheme as the code body with one more field.
 */
package com.fentarix.data.account.forgottenpassword

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ForgottenPasswordCompleteBodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<ForgottenPasswordCompleteBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "code", "password")
    /**
     * This single String adapter handles all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "email")

    override fun fromJson(reader: JsonReader): ForgottenPasswordCompleteBody {
        var email: String? = null
        var code: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName maps email, code and password to 0, 1 and 2; an unknown key such as token
            // gives -1 and is skipped.
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                2 -> password = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("password", "password", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field must have appeared with a non-null string; an empty string passes, because
        // only null and absence are checked.
        return ForgottenPasswordCompleteBody(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                code = code ?: throw Util.missingProperty("code", "code", reader),
                password = password ?: throw Util.missingProperty("password", "password",
                        reader)
        )
    }

    /**
     * Fields are written as email, code, password whatever the input order was, and a null body
     * throws NullPointerException.
     */
    override fun toJson(writer: JsonWriter, body: ForgottenPasswordCompleteBody?) {
        if (body == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, body.email)
        writer.name("code")
        stringAdapter.toJson(writer, body.code)
        writer.name("password")
        stringAdapter.toJson(writer, body.password)
        writer.endObject()
    }

    /**
     * 51 is 21 for the prefix, 29 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String =
            StringBuilder(51).append("GeneratedJsonAdapter(")
                    .append("ForgottenPasswordCompleteBody").append(')').toString()
}
