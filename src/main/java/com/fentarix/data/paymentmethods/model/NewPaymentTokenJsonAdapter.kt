/*
 * Converts NewPaymentToken to and from a JSON object with the keys token and
 * uniqueNumberIdentifier. fromJson walks the object's names and matches each one against the
 * options table. It builds the object only after the closing brace, so token must have appeared
 * with a non-null value. toJson writes both keys in a fixed order through the per-type adapters
 * taken from the Moshi instance.
 */
package com.fentarix.data.paymentmethods.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewPaymentTokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewPaymentToken>() {
  /**
   * selectName returns 0 for token, 1 for uniqueNumberIdentifier and -1 for any other name, so
   * this order must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "uniqueNumberIdentifier")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uniqueNumberIdentifier")

  /**
   * Capacity 37 is the exact length of the text built: 21 + 15 + 1 characters.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("NewPaymentToken").append(')') }

  override fun fromJson(reader: JsonReader): NewPaymentToken {
    var token: String? = null
    var uniqueNumberIdentifier: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for token fails here at once; if the key repeats, the last value wins.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        1 -> uniqueNumberIdentifier = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
              reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing token key throws here, after the whole object has been consumed.
    return NewPaymentToken(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        uniqueNumberIdentifier = uniqueNumberIdentifier
        )
  }

  override fun toJson(writer: JsonWriter, value: NewPaymentToken?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("uniqueNumberIdentifier")
    // A null identifier is passed on as null; whether the pair appears in the output depends on
    // the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.uniqueNumberIdentifier)
    writer.endObject()
  }
}
