/*
 * Reads and writes GetUserEntity as a JSON object, matching names against a fixed option list and
 * skipping unknown keys together with their values. statusCode, success and data are all required:
 * each throws when its value is JSON null, and again after the object closes if it never appeared.
 * Only errors may be null or absent. The data key is read into and written from the userInfo
 * property, so the error messages name both.
 */
package com.fentarix.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetUserEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetUserEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode",
        "success", "data", "errors")

    /**
     * Int::class.java is the primitive int type here, unlike the boxed type used for nullable ints
     * in the other response adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "statusCode")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "success")

    /**
     * Registered under the property name userInfo, although the JSON key read and written is data.
     */
    private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter(UserInfo::class.java, emptySet(),
        "userInfo")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "errors")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("GetUserEntity").append(')') }

    override fun fromJson(reader: JsonReader): GetUserEntity {
        var statusCode: Int? = null
        var success: Boolean? = null
        var userInfo: UserInfo? = null
        var errors: List<String>? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    statusCode = intAdapter.fromJson(reader)
                    if (statusCode == null) {
                        throw Util.unexpectedNull("statusCode", "statusCode",
                            reader)
                    }
                }
                1 -> {
                    success = booleanAdapter.fromJson(reader)
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success", reader)
                    }
                }
                2 -> {
                    userInfo = userInfoAdapter.fromJson(reader)
                    if (userInfo == null) {
                        // The error names both the property userInfo and the JSON key data, so a
                        // failure message points at the key actually present in the input.
                        throw Util.unexpectedNull("userInfo", "data", reader)
                    }
                }
                3 -> errors = nullableListOfStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields are checked in declaration order, so an object missing several of them
        // reports statusCode first; for example {"errors":null} fails on statusCode.
        if (statusCode == null) {
            throw Util.missingProperty("statusCode", "statusCode", reader)
        }
        if (success == null) {
            throw Util.missingProperty("success", "success", reader)
        }
        if (userInfo == null) {
            throw Util.missingProperty("userInfo", "data", reader)
        }
        return GetUserEntity(
            statusCode = statusCode,
            success = success,
            userInfo = userInfo,
            errors = errors
        )
    }

    override fun toJson(writer: JsonWriter, value: GetUserEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        intAdapter.toJson(writer, value.statusCode)
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        // Written under data rather than userInfo, so the output reads back through fromJson.
        writer.name("data")
        userInfoAdapter.toJson(writer, value.userInfo)
        writer.name("errors")
        nullableListOfStringAdapter.toJson(writer, value.errors)
        writer.endObject()
    }
}
