/*
 * Converts CheckEmailBody to and from a JSON object with one required string field, email. Reading
 * matches each name against a prebuilt option list, skips any unknown name together with its
 * value, and fails if email is null or never appears. Writing always emits exactly the email
 * field.
 */
package com.fentarix.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckEmailBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckEmailBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "email")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CheckEmailBody").append(')') }

    override fun fromJson(reader: JsonReader): CheckEmailBody {
        var email: String? = null
        reader.beginObject()
        // selectName returns -1 for keys not in options, so extra fields sent by the server are
        // skipped rather than failing the parse; a repeated email key keeps the last value read.
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Runs only after endObject, so an input such as {} is read to its end and then throws a
        // missing-property error for email.
        if (email == null) {
            throw Util.missingProperty("email", "email", reader)
        }
        return CheckEmailBody(
            email = email
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckEmailBody?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}
