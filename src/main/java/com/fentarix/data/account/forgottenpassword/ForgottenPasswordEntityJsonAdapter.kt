/*
 * Converts ForgottenPasswordEntity to and from a JSON object with the keys statusCode, success,
 * data and errors. fromJson collects each known key into a nullable local, skips unknown keys, and
 * then builds the entity, throwing if statusCode, success or data is absent. toJson writes all
 * four keys in a fixed order. Each value type goes through its own adapter, fetched once from the
 * Moshi instance when the adapter is constructed.
 */
package com.fentarix.data.account.forgottenpassword

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ForgottenPasswordEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ForgottenPasswordEntity>() {
  /**
   * The key order fixes the indices that selectName returns (statusCode 0, success 1, data 2,
   * errors 3), and these must match the when branches in fromJson. Reordering one without the
   * other maps values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "success",
      "data", "errors")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "statusCode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "data")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "errors")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ForgottenPasswordEntity").append(')') }

  override fun fromJson(reader: JsonReader): ForgottenPasswordEntity {
    reader.beginObject()
    // The locals start as null, so after the loop a null means the key never appeared. A repeated
    // key simply overwrites the earlier value.
    var statusCode: Int? = null
    var success: Boolean? = null
    var data: String? = null
    var errors: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A statusCode that is present but null fails here with unexpectedNull. An absent
        // statusCode instead fails with missingProperty after the loop.
        0 -> statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "statusCode", reader)
        1 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)
        2 -> data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data",
            reader)
        // errors is the only field read without a null check, so both JSON null and an absent key
        // leave it null.
        3 -> errors = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue must follow skipName so that the reader lands on the next key; otherwise the
          // skipped value would be read as a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"success":true,"data":"x"} reaches this point with statusCode still null and
    // throws missingProperty for statusCode. The missing errors key is accepted and stays null.
    return ForgottenPasswordEntity(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        success = success ?: throw Util.missingProperty("success", "success", reader),
        data = data ?: throw Util.missingProperty("data", "data", reader),
        errors = errors
    )
  }

  override fun toJson(writer: JsonWriter, entity: ForgottenPasswordEntity?) {
    // A null entity is rejected instead of being written as JSON null, so this adapter alone
    // cannot serialize an absent entity.
    if (entity == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    intAdapter.toJson(writer, entity.statusCode)
    writer.name("success")
    booleanAdapter.toJson(writer, entity.success)
    writer.name("data")
    stringAdapter.toJson(writer, entity.data)
    // The errors key is written even when its value is null. Moshi's JsonWriter keeps
    // "errors":null only when serializeNulls is on and otherwise drops the name.
    writer.name("errors")
    nullableListOfStringAdapter.toJson(writer, entity.errors)
    writer.endObject()
  }
}
