/*
 * Converts between StopByAtcoCode and a two-field JSON object using one shared string adapter from
 * Moshi. fromJson collects the fields in any order and skips unknown keys, then requires both
 * fields. toJson writes both names in a fixed order.
 */
package com.fentarix.data.stop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StopByAtcoCodeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StopByAtcoCode>() {
  private val options: JsonReader.Options = JsonReader.Options.of("commonName", "atcoCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "commonName")

  /**
   * 36 is the result's exact length: 21 prefix characters, 14 for the type name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("StopByAtcoCode").append(')')
  }

  override fun fromJson(reader: JsonReader): StopByAtcoCode {
    var commonName: String? = null
    var atcoCode: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here, while an absent key fails after the loop in the constructor
        // call.
        0 -> commonName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commonName",
            "commonName", reader)
        1 -> atcoCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("atcoCode",
            "atcoCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return StopByAtcoCode(
      commonName = commonName ?: throw Util.missingProperty("commonName", "commonName", reader),
      atcoCode = atcoCode ?: throw Util.missingProperty("atcoCode", "atcoCode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, code: StopByAtcoCode?) {
    // Null is refused; wrapping the adapter with nullSafe handles it instead.
    if (code == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("commonName")
    stringAdapter.toJson(writer, code.commonName)
    writer.name("atcoCode")
    stringAdapter.toJson(writer, code.atcoCode)
    writer.endObject()
  }
}
