/*
 * Converts between JSON objects and ConfirmChangeEmailEntity values through Moshi. Per-type
 * adapters are taken from the Moshi instance once at construction and shared by fromJson and
 * toJson. fromJson routes each key through the options table to its adapter and builds the entity
 * after endObject. It requires non-null statusCode, success and data, while errors may be absent
 * or null. toJson writes the four keys in a fixed order and rejects a null entity.
 */
package com.fentarix.data.account.changemyinformation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConfirmChangeEmailEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfirmChangeEmailEntity>() {
  /**
   * selectName returns the index of the matched name in this list, so its order must match the 0
   * to 3 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "success", "data",
      "errors")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(),
      "statusCode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      setOf(), "success")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "data")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(),
      "errors")

  public override fun toString(): String =
      buildString(46) {
      // The capacity of 46 is the label's exact length: 21 prefix characters, 24 for the type name
      // and 1 for the closing parenthesis.
      append("GeneratedJsonAdapter(").append("ConfirmChangeEmailEntity").append(')') }

  public override fun fromJson(reader: JsonReader): ConfirmChangeEmailEntity {
    var statusCode: Int? = null
    var success: Boolean? = null
    var data: String? = null
    var errors: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
                "statusCode", reader)
        }
        1 -> {
            success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                "success", reader)
        }
        2 -> {
            data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data",
                reader)
        }
        3 -> errors = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key present with a JSON null throws unexpectedNull inside the loop, while a key never seen
    // leaves its local null and throws missingProperty here; a repeated key simply overwrites the
    // earlier value.
    return ConfirmChangeEmailEntity(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        success = success ?: throw Util.missingProperty("success", "success", reader),
        data = data ?: throw Util.missingProperty("data", "data", reader),
        errors = errors
    )
  }

  public override fun toJson(writer: JsonWriter, value: ConfirmChangeEmailEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    intAdapter.toJson(writer, value.statusCode)
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    writer.name("data")
    stringAdapter.toJson(writer, value.data)
    writer.name("errors")
    nullableListOfStringAdapter.toJson(writer, value.errors)
    writer.endObject()
  }
}
