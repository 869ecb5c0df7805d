/*
 * Reads and writes DeletePaymentBody as a JSON object of two strings through a single String
 * adapter. fromJson matches "token" and "deviceData" by index and skips any other key. It fails on
 * an explicit null or a missing key. toJson writes token first, then deviceData.
 */
package com.fentarix.data.paymentmethods.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeletePaymentBodyJsonAdapter(moshi: Moshi) : JsonAdapter<DeletePaymentBody>() {

  /**
   * Indices 0 and 1 here are the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "deviceData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * 21 characters of prefix and parenthesis, 17 for "DeletePaymentBody" and 1 for ")" give 39.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("DeletePaymentBody").append(')')
  }

  override fun fromJson(reader: JsonReader): DeletePaymentBody {
    reader.beginObject()
    var token: String? = null
    var deviceData: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        1 -> deviceData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceData",
            "deviceData", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing keys are reported only after the closing brace, with token checked before
    // deviceData.
    reader.endObject()
    return DeletePaymentBody(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        deviceData = deviceData ?: throw Util.missingProperty("deviceData", "deviceData", reader)
    )
  }

  /**
   * A null value throws before any output is written.
   */
  override fun toJson(writer: JsonWriter, value: DeletePaymentBody?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("deviceData")
    stringAdapter.toJson(writer, value.deviceData)
    writer.endObject()
  }
}
