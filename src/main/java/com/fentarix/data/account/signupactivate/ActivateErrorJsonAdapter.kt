/*
 * Reads and writes ActivateError as a JSON object with the keys walletId, userId and msg, all
 * optional and nullable. fromJson matches each name against options, sends both ids through one
 * boxed Int adapter and msg through a String adapter, then builds the data class from whatever was
 * seen. toJson writes the three names in a fixed order.
 */
package com.fentarix.data.account.signupactivate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActivateErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ActivateError>() {
    /**
     * Index order fixes the when branches below: 0 is walletId, 1 is userId, 2 is msg.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("walletId", "userId", "msg")

    /**
     * Boxed Integer type, so a JSON null can become a Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "walletId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "msg")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ActivateError").append(')')
    }

    override fun fromJson(reader: JsonReader): ActivateError {
        var walletId: Int? = null
        var userId: Int? = null
        var msg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A missing key leaves its local null, and a repeated key keeps the last value read.
            when (reader.selectName(options)) {
                0 -> walletId = nullableIntAdapter.fromJson(reader)
                1 -> userId = nullableIntAdapter.fromJson(reader)
                2 -> msg = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ActivateError(
            walletId = walletId,
            userId = userId,
            msg = msg
        )
    }

    override fun toJson(writer: JsonWriter, value: ActivateError?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("walletId")
        // Whether a null id appears in the output depends on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value.walletId)
        writer.name("userId")
        nullableIntAdapter.toJson(writer, value.userId)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value.msg)
        writer.endObject()
    }
}
