/*
 * Reads and writes PlannerEntity as a JSON object with success, statusCode and data, where data is
 * handed to the PlannerData adapter resolved from the same Moshi instance. All three values are
 * required: fromJson rejects JSON nulls while reading and absent keys after the object ends, and
 * toJson writes the keys in a fixed order.
 */
package com.fentarix.data.journey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlannerEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlannerEntity>() {
  /**
   * Position in this list is the selectName result used in fromJson, so reordering the names
   * requires reordering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "statusCode", "data")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "statusCode")

  private val plannerDataAdapter: JsonAdapter<PlannerData> =
      moshi.adapter(PlannerData::class.java, emptySet(), "data")

  /**
   * Capacity 35 matches GeneratedJsonAdapter(PlannerEntity): 21 + 13 + 1 characters.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PlannerEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): PlannerEntity {
    reader.beginObject()
    var success: Boolean? = null
    var statusCode: Int? = null
    var data: PlannerData? = null
    // Keys may come in any order, and names that match nothing return -1 and are skipped together
    // with their values, including nested ones.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> success = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("success", "success", reader)
        1 -> statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode",
            reader)
        2 -> data = plannerDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlannerEntity(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
        data = data ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value: PlannerEntity?) {
    // Nullable PlannerEntity values must go through nullSafe(), which handles null before this
    // method runs.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    writer.name("statusCode")
    intAdapter.toJson(writer, value.statusCode)
    writer.name("data")
    plannerDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
