/*
 * Reads and writes AddPaymentBody as a JSON object of three strings through one shared Moshi
 * String adapter. fromJson matches keys by their index in options and skips unknown keys. All
 * three keys must be present and non-null. An explicit null fails with unexpectedNull, and an
 * absent key fails with missingProperty once the object is consumed. toJson writes the keys in
 * declaration order.
 */
package com.fentarix.data.paymentmethods.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddPaymentBodyJsonAdapter(moshi: Moshi) : JsonAdapter<AddPaymentBody>() {

  /**
   * Indices 0 to 2 here are the branch numbers used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paymentMethodNonce", "deviceData",
      "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymentMethodNonce")

  /**
   * 21 characters of prefix and parenthesis, 14 for "AddPaymentBody" and 1 for ")" give 36.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("AddPaymentBody").append(')')
  }

  override fun fromJson(reader: JsonReader): AddPaymentBody {
    reader.beginObject()
    var paymentMethodNonce: String? = null
    var deviceData: String? = null
    var type: String? = null
    // If a key repeats, the later value replaces the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paymentMethodNonce = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paymentMethodNonce", "paymentMethodNonce", reader)
        1 -> deviceData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceData",
            "deviceData", reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object is fully consumed before any missing key is reported.
    reader.endObject()
    return AddPaymentBody(
        paymentMethodNonce = paymentMethodNonce ?: throw
            Util.missingProperty("paymentMethodNonce", "paymentMethodNonce", reader),
        deviceData = deviceData ?: throw Util.missingProperty("deviceData", "deviceData", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  /**
   * A null value throws at once; otherwise the three strings are written in order.
   */
  override fun toJson(writer: JsonWriter, value: AddPaymentBody?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentMethodNonce")
    stringAdapter.toJson(writer, value.paymentMethodNonce)
    writer.name("deviceData")
    stringAdapter.toJson(writer, value.deviceData)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
