/*
 * Converts TicketsValidityEntity to and from a JSON object with Moshi using two delegate adapters.
 * A primitive int adapter is shared by both identifiers, and one nullable string adapter serves
 * all five text fields. fromJson gathers values by key index into locals and builds the entity
 * after the object ends. toJson writes all seven keys in a fixed order.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TicketsValidityEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TicketsValidityEntity>() {
  /**
   * Indices 0 to 6 line up with the when branches in fromJson; for example "dayRollover" at index
   * 4 fills dayRollover.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("validityId", "opcoId",
      "skuName", "label", "dayRollover", "createdAt", "updatedAt")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "validityId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "skuName")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("TicketsValidityEntity").append(')') }

  /**
   * Unknown keys are skipped and repeated keys keep the last value. Optional strings come out null
   * whether the key is absent or explicitly null.
   */
  public override fun fromJson(reader: JsonReader): TicketsValidityEntity {
    var validityId: Int? = null
    var opcoId: Int? = null
    var skuName: String? = null
    var label: String? = null
    var dayRollover: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for either id is rejected here through unexpectedNull instead of being
        // treated as missing.
        0 -> validityId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validityId",
            "validityId", reader)

        1 -> opcoId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("opcoId", "opcoId",
            reader)

        2 -> skuName = nullableStringAdapter.fromJson(reader)

        3 -> label = nullableStringAdapter.fromJson(reader)

        4 -> dayRollover = nullableStringAdapter.fromJson(reader)

        5 -> createdAt = nullableStringAdapter.fromJson(reader)

        6 -> updatedAt = nullableStringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // validityId is checked before opcoId, so when both are missing the error names validityId.
    return TicketsValidityEntity(
        validityId = validityId ?: throw Util.missingProperty("validityId", "validityId", reader),
        opcoId = opcoId ?: throw Util.missingProperty("opcoId", "opcoId", reader),
        skuName = skuName,
        label = label,
        dayRollover = dayRollover,
        createdAt = createdAt,
        updatedAt = updatedAt
    )
  }

  public override fun toJson(writer: JsonWriter, value: TicketsValidityEntity?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null strings are passed to the string adapter too, so the writer's serializeNulls setting
    // decides whether those keys appear.
    writer.beginObject()
    writer.name("validityId")
    intAdapter.toJson(writer, value.validityId)
    writer.name("opcoId")
    intAdapter.toJson(writer, value.opcoId)
    writer.name("skuName")
    nullableStringAdapter.toJson(writer, value.skuName)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("dayRollover")
    nullableStringAdapter.toJson(writer, value.dayRollover)
    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, value.createdAt)
    writer.name("updatedAt")
    nullableStringAdapter.toJson(writer, value.updatedAt)
    writer.endObject()
  }
}
