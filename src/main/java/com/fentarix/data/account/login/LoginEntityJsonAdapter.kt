/*
 * Converts LoginEntity to and from JSON, mapping the JSON key data onto the userInfo property. The
 * nested user info object is read and written by an adapter for LoginUserInfo obtained from Moshi.
 * fromJson requires success and data to be present and non-null, while status and errors accept
 * either absence or JSON null. toJson writes all four keys in a fixed order.
 */
package com.fentarix.data.account.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LoginEntityJsonAdapter(moshi: Moshi) : JsonAdapter<LoginEntity>() {
  /**
   * The third option is the JSON key data, not the property name userInfo, so index 2 matches the
   * incoming data object.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "success", "data",
      "errors")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  /**
   * Fetched once at construction; all parsing of the nested data object goes through this adapter.
   */
  private val loginUserInfoAdapter: JsonAdapter<LoginUserInfo> = moshi.adapter(LoginUserInfo::class.java,
      emptySet(), "userInfo")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "errors")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LoginEntity").append(')') }

  override fun fromJson(reader: JsonReader): LoginEntity {
    reader.beginObject()
    var status: String? = null
    var success: Boolean? = null
    var userInfo: LoginUserInfo? = null
    var errors: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // status has no null check, so {"status":null} and an absent status both give null.
        0 -> status = nullableStringAdapter.fromJson(reader)
        1 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)
        // The error names both the property userInfo and the JSON key data. For example,
        // "data":null fails here.
        2 -> userInfo = loginUserInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userInfo",
            "data", reader)
        3 -> errors = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"success":false,"errors":["bad"]} has no data, so it throws missingProperty for
    // data instead of returning an entity.
    return LoginEntity(
        status = status,
        success = success ?: throw Util.missingProperty("success", "success", reader),
        userInfo = userInfo ?: throw Util.missingProperty("userInfo", "data", reader),
        errors = errors
    )
  }

  override fun toJson(writer: JsonWriter, entity: LoginEntity?) {
    if (entity == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, entity.status)
    writer.name("success")
    booleanAdapter.toJson(writer, entity.success)
    // Writes the key data, mirroring the read side, so a round trip keeps the wire name.
    writer.name("data")
    loginUserInfoAdapter.toJson(writer, entity.userInfo)
    writer.name("errors")
    nullableListOfStringAdapter.toJson(writer, entity.errors)
    writer.endObject()
  }
}
