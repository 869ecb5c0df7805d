/*
 * Reads and writes PaymentTokenResponse as a JSON object whose only recognised key is data, and
 * skips any other names. The data string is required. A null value or a missing key makes fromJson
 * throw instead of returning an object.
 */
package com.fentarix.data.paymentmethods.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentTokenResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentTokenResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "data")

  /**
   * Capacity 42 matches the built text: 21 + 20 + 1 characters.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PaymentTokenResponse").append(')') }

  override fun fromJson(reader: JsonReader): PaymentTokenResponse {
    var data: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If data appears more than once, the last non-null value is kept.
        0 -> data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
              reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object has been read; throws when no data key was seen.
    return PaymentTokenResponse(
        data = data ?: throw Util.missingProperty("data", "data", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: PaymentTokenResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    stringAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
