/*
 * Converts SignUpActivateBody to and from a JSON object whose only known key is code, which must
 * carry a non-null string. fromJson rejects bad input in two places: a code value of null fails as
 * soon as it is read, and a code key that never appears fails after the object closes. toJson
 * writes the single code name.
 */
package com.fentarix.data.account.signupactivate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignUpActivateBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SignUpActivateBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "activationCode")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SignUpActivateBody").append(')')
    }

    override fun fromJson(reader: JsonReader): SignUpActivateBody {
        var activationCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    activationCode = stringAdapter.fromJson(reader)
                    // For example, {"code":null} throws here, {} reaches missingProperty below,
                    // and {"code":"A1","x":1} skips x and succeeds.
                    if (activationCode == null) {
                        throw Util.unexpectedNull("activationCode", "code", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SignUpActivateBody(
            activationCode = activationCode ?: throw Util.missingProperty(
                "activationCode", "code", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, body: SignUpActivateBody?) {
        if (body == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, body.activationCode)
        writer.endObject()
    }
}
