/*
 * Converts ChangeNameBody to and from a JSON object with two required strings, firstName and
 * lastName. A single String adapter serves both fields. fromJson matches names by index in
 * options, skips unknown ones, and throws when either field is null or absent; toJson writes both
 * fields in order and rejects a null value.
 */
package com.fentarix.data.account.changemyinformation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangeNameBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChangeNameBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName")

  /**
   * Both fields share this adapter because both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "firstName")

  /**
   * 36 = a 21-character prefix + the 14-character class name + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ChangeNameBody").append(')')
  }

  override fun fromJson(reader: JsonReader): ChangeNameBody {
    reader.beginObject()
    var firstName: String? = null
    var lastName: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "firstName", reader)
        1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "lastName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: for {"firstName":"A"} the loop ends with lastName still null, so missingProperty
    // for lastName is thrown here.
    return ChangeNameBody(
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ChangeNameBody?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.endObject()
  }
}
