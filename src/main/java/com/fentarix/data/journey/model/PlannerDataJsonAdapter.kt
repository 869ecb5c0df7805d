/*
 * Converts PlannerData to and from a JSON object with the keys content and journeys, handing each
 * value to an adapter obtained from the shared Moshi instance. Reading accepts both keys in any
 * order and then builds the object, while writing emits them in a fixed order.
 */
package com.fentarix.data.journey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlannerDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlannerData>() {
  /**
   * Indices here must match the when branches in fromJson: content is 0 and journeys is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "journeys")

  private val plannerContentAdapter: JsonAdapter<PlannerContent> =
      moshi.adapter(PlannerContent::class.java, emptySet(), "content")

  private val listOfJourneyEntityAdapter: JsonAdapter<List<JourneyEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, JourneyEntity::class.java), emptySet(),
      "journeys")

  /**
   * Capacity 33 is exactly the length of GeneratedJsonAdapter(PlannerData): 21 + 11 + 1
   * characters.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PlannerData").append(')')
  }

  override fun fromJson(reader: JsonReader): PlannerData {
    reader.beginObject()
    var content: PlannerContent? = null
    var journeys: List<JourneyEntity>? = null
    // A repeated key overwrites the earlier value, and an explicit JSON null for either key throws
    // at once.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> content = plannerContentAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("content", "content", reader)
        1 -> journeys = listOfJourneyEntityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("journeys", "journeys", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are detected only here, after the whole object has been consumed.
    return PlannerData(
        content = content ?: throw Util.missingProperty("content", "content", reader),
        journeys = journeys ?: throw Util.missingProperty("journeys", "journeys", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value: PlannerData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    plannerContentAdapter.toJson(writer, value.content)
    writer.name("journeys")
    listOfJourneyEntityAdapter.toJson(writer, value.journeys)
    writer.endObject()
  }
}
