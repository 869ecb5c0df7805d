/*
 * Reads and writes ChangePasswordBody as a JSON object with the keys passwordOld and passwordNew,
 * using one shared String adapter for both. Both keys are required and must be non-null strings,
 * and unknown keys are skipped.
 */
package com.fentarix.data.account.changemyinformation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePasswordBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ChangePasswordBody>() {

  private val options: JsonReader.Options = JsonReader.Options.of("passwordOld",
      "passwordNew")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "passwordOld")

  /**
   * Capacity 40 matches the result exactly: 21 for the prefix, 18 for the name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ChangePasswordBody").append(')') }

  override fun fromJson(reader: JsonReader): ChangePasswordBody {
    reader.beginObject()
    var passwordOld: String? = null
    var passwordNew: String? = null
    while (reader.hasNext()) {
      // Index 0 is passwordOld and 1 is passwordNew, following the order in options; -1 means a
      // name not listed there.
      when (reader.selectName(options)) {
        0 -> passwordOld = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "passwordOld", "passwordOld", reader)
        1 -> passwordNew = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "passwordNew", "passwordNew", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either key never appeared, missingProperty names it in the thrown error; a repeated key
    // keeps its last value.
    return ChangePasswordBody(
        passwordOld = passwordOld ?: throw Util.missingProperty("passwordOld", "passwordOld",
            reader),
        passwordNew = passwordNew ?: throw Util.missingProperty("passwordNew", "passwordNew",
            reader)
        )
  }

  /**
   * A null value throws instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: ChangePasswordBody?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("passwordOld")
    stringAdapter.toJson(writer, value.passwordOld)
    writer.name("passwordNew")
    stringAdapter.toJson(writer, value.passwordNew)
    writer.endObject()
  }
}
