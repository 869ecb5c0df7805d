/*
 * Converts LoginUserInfo to and from a JSON object with the keys activated, token and userId,
 * using one Moshi sub-adapter per property type, each built once in the constructor. fromJson
 * collects keys in any order into local holders and builds the object after the closing brace.
 * Only activated is required.
 */
package com.fentarix.data.account.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Internal parsing class
 */
public class LoginUserInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginUserInfo>() {
    /**
     * Key order fixes the indices that selectName returns to the when branches: activated is 0,
     * token 1, userId 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("activated", "token", "userId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "activated")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "token")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "userId")

    /**
     * Capacity 35 is the exact result length: the 21-character prefix, 13 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LoginUserInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginUserInfo {
        reader.beginObject()
        var activated: Boolean? = null
        var token: String? = null
        var userId: Int? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; an unlisted key gives -1 and leaves its
            // name unread, so skipName and then skipValue step past it.
            when (reader.selectName(options)) {
                0 -> activated = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("activated", "activated", reader)
                1 -> token = nullableStringAdapter.fromJson(reader)
                2 -> userId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent activated key throws missingProperty here, apart from the unexpectedNull
        // raised when the key is present but null.
        return LoginUserInfo(
            activated = activated ?: throw Util.missingProperty(
                "activated", "activated", reader),
            token = token,
            userId = userId
        )
    }

    override fun toJson(writer: JsonWriter, value: LoginUserInfo?): Unit {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activated")
        booleanAdapter.toJson(writer, value.activated)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("userId")
        nullableIntAdapter.toJson(writer, value.userId)
        writer.endObject()
    }
}
