/*
 * Converts between PaymentNonceResponse and a JSON object whose only recognised key, "data", holds
 * the nested token. The nested object is handed to the Token adapter that Moshi supplies, and
 * unknown keys are skipped so extra fields are tolerated.
 */
package com.fentarix.data.cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentNonceResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentNonceResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val tokenAdapter: JsonAdapter<Token> = moshi.adapter<Token>(Token::class.java, emptySet(),
      "token")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PaymentNonceResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): PaymentNonceResponse {
    var token: Token? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under "data" fails here, and the error names both the property and the JSON
        // key.
        0 -> token = tokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "data" never appeared, construction fails. For example, {"data":{"nonce":"n1"}} yields
    // token nonce "n1", but {} throws.
    return PaymentNonceResponse(
        token = token ?: throw Util.missingProperty("token", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PaymentNonceResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    tokenAdapter.toJson(writer, value.token)
    writer.endObject()
  }
}
