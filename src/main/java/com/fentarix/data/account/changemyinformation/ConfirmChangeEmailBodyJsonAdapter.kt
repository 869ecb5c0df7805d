/*
 * Reads and writes ConfirmChangeEmailBody as a JSON object with the required string keys email and
 * code, sharing one String adapter between them. Unknown keys are skipped, and toJson writes email
 * first, then code.
 */
package com.fentarix.data.account.changemyinformation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfirmChangeEmailBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ConfirmChangeEmailBody>() {

  private val options: JsonReader.Options = JsonReader.Options.of("email",
      "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * 44 equals 21 prefix characters, 22 for the name and 1 parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ConfirmChangeEmailBody").append(')') }

  override fun fromJson(reader: JsonReader): ConfirmChangeEmailBody {
    reader.beginObject()
    var email: String? = null
    var code: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // JSON null for email or code throws through unexpectedNull instead of being stored.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching here with email or code unset means the key was absent, so missingProperty throws
    // and names it.
    return ConfirmChangeEmailBody(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader)
        )
  }

  /**
   * Null input throws, so callers that need null output must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: ConfirmChangeEmailBody?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.endObject()
  }
}
