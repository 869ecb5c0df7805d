/*
 * Maps ChangePasswordEntity to and from a JSON object with the keys statusCode, success, data and
 * errors. fromJson accepts the keys in any order and sends each, by its index in options, to an
 * Int, Boolean, String or List<String> adapter. It builds the entity only after the whole object
 * is consumed. toJson writes the keys in the declared order.
 */
package com.fentarix.data.account.changemyinformation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChangePasswordEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ChangePasswordEntity>() {

  /**
   * Indexes 0 to 3 of these names are the cases in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode",
      "success", "data", "errors")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "statusCode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "data")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "errors")

  /**
   * 42 is the exact length: 21 prefix characters, 20 for the name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ChangePasswordEntity").append(')') }

  override fun fromJson(reader: JsonReader): ChangePasswordEntity {
    reader.beginObject()
    var statusCode: Int? = null
    var success: Boolean? = null
    var data: String? = null
    var errors: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "statusCode", reader)
        1 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)
        2 -> data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data",
            reader)
        // errors is the only field that accepts JSON null or absence, and either leaves it null.
        3 -> errors = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returned -1 without consuming the name, so skipName runs first, and then
          // skipValue drops the value with any nested content.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys throw here; with input {"statusCode":200,"success":true} the data
    // check throws missingProperty for data.
    return ChangePasswordEntity(
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        success = success ?: throw Util.missingProperty("success", "success", reader),
        data = data ?: throw Util.missingProperty("data", "data", reader),
        errors = errors
        )
  }

  override fun toJson(writer: JsonWriter, value: ChangePasswordEntity?) {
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
