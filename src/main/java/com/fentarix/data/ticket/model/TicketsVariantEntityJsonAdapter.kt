/*
 * Converts TicketsVariantEntity to and from JSON with Moshi. fromJson collects each known key into
 * a nullable local and skips unknown keys, then builds the entity after the object ends. toJson
 * writes all eight properties in declaration order. Three adapters are fetched from Moshi at
 * construction, and all fields and both directions share them.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TicketsVariantEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TicketsVariantEntity>()
    {
  /**
   * Positions 0 to 7 here are the branch numbers in fromJson, so this list and the when block must
   * change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("variantId", "opcoId", "skuName",
      "label", "duration", "durationType", "createdAt", "updatedAt")

  /**
   * Serves both variantId and opcoId, which are both required integers.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "variantId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "skuName")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "duration")

  /**
   * Capacity 42 equals the 21-character prefix, plus the 20-character class name, plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("TicketsVariantEntity").append(')') }

  override fun fromJson(reader: JsonReader): TicketsVariantEntity {
    var variantId: Int? = null
    var opcoId: Int? = null
    var skuName: String? = null
    var label: String? = null
    var duration: Long? = null
    var durationType: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> variantId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variantId",
            "variantId", reader)
        1 -> opcoId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("opcoId", "opcoId",
            reader)
        2 -> skuName = nullableStringAdapter.fromJson(reader)
        3 -> label = nullableStringAdapter.fromJson(reader)
        // duration is a non-null Long; a JSON null for it throws here, while an absent key throws
        // only after endObject.
        4 -> duration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
            "duration", reader)
        5 -> durationType = nullableStringAdapter.fromJson(reader)
        6 -> createdAt = nullableStringAdapter.fromJson(reader)
        7 -> updatedAt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with variantId 3, opcoId 1 and duration 30 but no label or skuName yields
    // an entity holding those three numbers, with nulls in every other field.
    return TicketsVariantEntity(
        variantId = variantId ?: throw Util.missingProperty("variantId", "variantId", reader),
        opcoId = opcoId ?: throw Util.missingProperty("opcoId", "opcoId", reader),
        skuName = skuName,
        label = label,
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
        durationType = durationType,
        createdAt = createdAt,
        updatedAt = updatedAt
    )
  }

  /**
   * Uses the same key names as fromJson, so fromJson can read this output back; the three required
   * fields are always written as numbers.
   */
  override fun toJson(writer: JsonWriter, value: TicketsVariantEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("variantId")
    intAdapter.toJson(writer, value.variantId)
    writer.name("opcoId")
    intAdapter.toJson(writer, value.opcoId)
    writer.name("skuName")
    nullableStringAdapter.toJson(writer, value.skuName)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("duration")
    longAdapter.toJson(writer, value.duration)
    writer.name("durationType")
    nullableStringAdapter.toJson(writer, value.durationType)
    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, value.createdAt)
    writer.name("updatedAt")
    nullableStringAdapter.toJson(writer, value.updatedAt)
    writer.endObject()
  }
}
