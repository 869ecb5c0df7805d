/*
 * Reads and writes PersistableTicketsValidity as a JSON object with the keys validityId, label and
 * dayRollover. Each field has a delegate adapter taken from the Moshi instance when the adapter is
 * constructed. Reading collects values into nullable locals in whatever key order appears, and
 * builds the object only after the closing brace, so required fields are checked once the whole
 * object has been seen.
 */
package com.fentarix.data.ticket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PersistableTicketsValidityJsonAdapter(moshi: Moshi) :
    JsonAdapter<PersistableTicketsValidity>() {
  /**
   * selectName returns an index into this list, so the when branches must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("validityId", "label",
      "dayRollover")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "validityId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "dayRollover")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PersistableTicketsValidity").append(')') }

  public override fun fromJson(reader: JsonReader): PersistableTicketsValidity {
    var validityId: Int? = null
    var label: String? = null
    var dayRollover: String? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped along with their values, so extra fields do not fail parsing.
          reader.skipValue()
        }
        // An explicit JSON null fails here at once, while a missing key fails only when the object
        // is built.
        0 -> validityId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validityId",
            "validityId", reader)
        1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        // An explicit null and a missing dayRollover both leave it null.
        2 -> dayRollover = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return PersistableTicketsValidity(
        validityId = validityId ?: throw Util.missingProperty("validityId", "validityId", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        dayRollover = dayRollover)
  }

  public override fun toJson(writer: JsonWriter, value: PersistableTicketsValidity?) {
    if (value == null) {
      // Null input throws; nullSafe is needed to write a null value.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("validityId")
    intAdapter.toJson(writer, value.validityId)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    // The name is always written, and the nullable adapter handles a null value.
    writer.name("dayRollover")
    nullableStringAdapter.toJson(writer, value.dayRollover)
    writer.endObject()
  }
}
