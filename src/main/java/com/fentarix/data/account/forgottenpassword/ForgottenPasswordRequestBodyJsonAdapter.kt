/*
 * Reads and writes ForgottenPasswordRequestBody as a JSON object whose only recognized key is
 * email. fromJson loops over the keys, keeps the last email it sees and skips every other key. It
 * then fails if email never appeared or was null. toJson writes just that one key.
 */
package com.fentarix.data.account.forgottenpassword

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ForgottenPasswordRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<ForgottenPasswordRequestBody>() {
  /**
   * With a single option, selectName returns 0 for email and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ForgottenPasswordRequestBody").append(')') }

  override fun fromJson(reader: JsonReader): ForgottenPasswordRequestBody {
    reader.beginObject()
    var email: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"email":null} throws unexpectedNull here, while {} gets through the loop and
        // throws missingProperty when the body is built.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ForgottenPasswordRequestBody(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, body: ForgottenPasswordRequestBody?) {
    if (body == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, body.email)
    writer.endObject()
  }
}
