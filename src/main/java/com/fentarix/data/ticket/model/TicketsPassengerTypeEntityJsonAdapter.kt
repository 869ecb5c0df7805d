/*
 * Converts TicketsPassengerTypeEntity to and from a JSON object with Moshi, using separate Long,
 * nullable String and Boolean adapters. fromJson collects the four keys into nullable locals,
 * skips any other key, and constructs the entity only after the object is closed. toJson writes
 * the four keys back in a fixed order.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TicketsPassengerTypeEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<TicketsPassengerTypeEntity>() {
  /**
   * Index order here, from passengerTypeId at 0 to isPrimary at 3, must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("passengerTypeId", "label",
      "description", "isPrimary")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "passengerTypeId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPrimary")

  /**
   * 48 is 21 prefix characters, 26 of the class name and the closing parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("TicketsPassengerTypeEntity").append(')') }

  override fun fromJson(reader: JsonReader): TicketsPassengerTypeEntity {
    var passengerTypeId: Long? = null
    var label: String? = null
    var description: String? = null
    var isPrimary: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> passengerTypeId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "passengerTypeId", "passengerTypeId", reader)
        1 -> label = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        // isPrimary must be a JSON boolean: a null throws here, and a missing key throws when the
        // entity is built, so there is no default of false.
        3 -> isPrimary = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPrimary",
            "isPrimary", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // passengerTypeId is checked before isPrimary, so an object missing both reports
    // passengerTypeId.
    return TicketsPassengerTypeEntity(
        passengerTypeId = passengerTypeId ?: throw Util.missingProperty("passengerTypeId",
            "passengerTypeId", reader),
        label = label,
        description = description,
        isPrimary = isPrimary ?: throw Util.missingProperty("isPrimary", "isPrimary", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TicketsPassengerTypeEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("passengerTypeId")
    longAdapter.toJson(writer, value.passengerTypeId)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("isPrimary")
    booleanAdapter.toJson(writer, value.isPrimary)
    writer.endObject()
  }
}
