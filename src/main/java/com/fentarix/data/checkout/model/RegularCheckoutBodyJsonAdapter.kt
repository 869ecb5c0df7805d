/*
 * Converts the regular checkout body to and from JSON with Moshi, reusing one nullable String
 * adapter for all three keys. Reading accepts any subset of the keys, skips unknown ones, and
 * never fails for a missing or null value. The object can therefore come out with every field
 * null.
 */
package com.fentarix.data.checkout.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegularCheckoutBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegularCheckoutBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paymentMethodToken",
      "paymentMethodNonce", "deviceData")
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "paymentMethodToken")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RegularCheckoutBody").append(')') }

  override fun fromJson(reader: JsonReader): RegularCheckoutBody {
    var paymentMethodToken: String? = null
    var paymentMethodNonce: String? = null
    var deviceData: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null and an absent key both leave the field null, so the two cannot be told apart
        // after parsing.
        0 -> paymentMethodToken = nullableStringAdapter.fromJson(reader)
        1 -> paymentMethodNonce = nullableStringAdapter.fromJson(reader)
        2 -> deviceData = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RegularCheckoutBody(
        paymentMethodToken = paymentMethodToken,
        paymentMethodNonce = paymentMethodNonce,
        deviceData = deviceData
    )
  }

  override fun toJson(writer: JsonWriter, value: RegularCheckoutBody?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Names are written for null fields too, and whether a null pair actually appears in the
    // output depends on the writer's serializeNulls setting.
    writer.name("paymentMethodToken")
    nullableStringAdapter.toJson(writer, value.paymentMethodToken)
    writer.name("paymentMethodNonce")
    nullableStringAdapter.toJson(writer, value.paymentMethodNonce)
    writer.name("deviceData")
    nullableStringAdapter.toJson(writer, value.deviceData)
    writer.endObject()
  }
}
