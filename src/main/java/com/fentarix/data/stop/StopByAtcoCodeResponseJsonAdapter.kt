/*
 * Converts between StopByAtcoCodeResponse and a JSON object whose single data field holds an
 * array. The list adapter is built from a parameterized List type, so Moshi converts each element
 * through the StopByAtcoCode adapter. Reading skips any other keys, and writing emits only data.
 */
package com.fentarix.data.stop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StopByAtcoCodeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StopByAtcoCodeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfStopByAtcoCodeAdapter: JsonAdapter<List<StopByAtcoCode>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StopByAtcoCode::class.java),
      emptySet(), "data")

  /**
   * 44 is the exact length: 21 prefix characters, 22 for the type name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("StopByAtcoCodeResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): StopByAtcoCodeResponse {
    var data: List<StopByAtcoCode>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null data value fails at once and an absent one fails after the loop; an empty array
        // is accepted as an empty list.
        0 -> data = listOfStopByAtcoCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return StopByAtcoCodeResponse(
      data = data ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, response: StopByAtcoCodeResponse?) {
    if (response == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("data")
    listOfStopByAtcoCodeAdapter.toJson(writer, response.data)
    writer.endObject()
  }
}
