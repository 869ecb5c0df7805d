/*
 * Maps AddPaymentTypeResponse to a JSON object in which the property newPaymentToken is stored
 * under the key "data". fromJson matches "success" and "data" by index and passes the token object
 * to a NewPaymentToken adapter. It skips other keys and requires both fields. The errors it throws
 * receive the Kotlin property name and the JSON key separately.
 */
package com.fentarix.data.paymentmethods.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddPaymentTypeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AddPaymentTypeResponse>() {

  /**
   * Index 1 is "data", not "newPaymentToken", so branch 1 fills newPaymentToken.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "data")

  /**
   * Looked up by the primitive boolean type. A JSON null yields null, which fromJson rejects for
   * success.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  private val newPaymentTokenAdapter: JsonAdapter<NewPaymentToken> =
      moshi.adapter(NewPaymentToken::class.java, emptySet(), "newPaymentToken")

  /**
   * 21 characters of prefix and parenthesis, 22 for "AddPaymentTypeResponse" and 1 for ")" give
   * 44.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("AddPaymentTypeResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): AddPaymentTypeResponse {
    reader.beginObject()
    var success: Boolean? = null
    var newPaymentToken: NewPaymentToken? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success",
            reader)
        1 -> newPaymentToken = newPaymentTokenAdapter.fromJson(reader) ?: throw
            // The property name comes first and the JSON key "data" second, so the error can name
            // both.
            Util.unexpectedNull("newPaymentToken", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddPaymentTypeResponse(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        newPaymentToken = newPaymentToken ?: throw Util.missingProperty("newPaymentToken", "data",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AddPaymentTypeResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    // Written under "data" so that fromJson can read it back.
    writer.name("data")
    newPaymentTokenAdapter.toJson(writer, value.newPaymentToken)
    writer.endObject()
  }
}
