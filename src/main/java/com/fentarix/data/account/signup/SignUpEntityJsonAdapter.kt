/*
 * Reads and writes SignUpEntity with Moshi's streaming API and maps the JSON key data to userInfo.
 * fromJson treats success and data as required and throws if either is null or absent. status and
 * errors stay null when they are null or missing. The nested data object is parsed by whatever
 * adapter Moshi supplies for SignupUserInfo, and errors by a List<String> adapter built from a
 * parameterized type.
 */
package com.fentarix.data.account.signup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SignUpEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignUpEntity>() {

    /**
     * Indices 0 to 3 in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("status", "success", "data", "errors")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "success")
    private val signupUserInfoAdapter: JsonAdapter<SignupUserInfo> =
        moshi
            .adapter(SignupUserInfo::class.java, emptySet(), "userInfo")
    /**
     * The list type is built with Types.newParameterizedType because a plain Class cannot carry
     * the String element type.
     */
    private val nullableListOfStringAdapter =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "errors"
        )

    override fun fromJson(reader: JsonReader): SignUpEntity? {
        var status: String? = null
        var success: Boolean? = null
        var userInfo: SignupUserInfo? = null
        var errors: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The adapter's result is taken as it is, so an explicit JSON null and a missing
                // key both leave status null.
                0 -> status = nullableStringAdapter.fromJson(reader)
                1 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "success",
                    "success",
                    reader
                )
                // A JSON null data object is rejected here, before the missing-key check after the
                // loop.
                2 -> userInfo = signupUserInfoAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull(
                        "userInfo",
                        "data",
                        reader
                    )
                3 -> errors = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"success":true,"data":{}} gives null status and errors; with the shown
        // SignupUserInfo adapter, it also gives a user info whose two fields are null.
        return SignUpEntity(
            status = status,
            success = success ?: throw Util.missingProperty("success", "success", reader),
            userInfo = userInfo ?: throw Util.missingProperty("userInfo", "data", reader),
            errors = errors
        )
    }

    override fun toJson(writer: JsonWriter, value: SignUpEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, with data holding the nested object from
        // signupUserInfoAdapter.
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("data")
        signupUserInfoAdapter.toJson(writer, value.userInfo)
        writer.name("errors")
        nullableListOfStringAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(34)
        .append("GeneratedJsonAdapter(").append("SignUpEntity").append(')')
        .toString()
}
