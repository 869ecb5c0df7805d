/*
 * Reads and writes JourneySegment as a JSON object, enforcing the nullability of its constructor
 * parameters. fromJson collects each known key into a nullable local and rejects an explicit null
 * for any field except streetName. After the object closes, it throws if a required key never
 * appeared. Unknown keys are skipped, and a repeated key keeps its last value. toJson emits all
 * six keys in declaration order and hands the two location values to Moshi's JourneyLocation
 * adapter.
 */
package com.fentarix.domain.journey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JourneySegmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JourneySegment>() {
  /**
   * selectName returns indexes 0 to 5 in this order, and they must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "startPoint",
      "endPoint", "distance", "polyline", "streetName")

  /**
   * One non-null String adapter serves both description and polyline; Moshi uses the trailing name
   * argument only in error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val journeyLocationAdapter: JsonAdapter<JourneyLocation> =
      moshi.adapter(JourneyLocation::class.java, emptySet(), "startPoint")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "distance")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "streetName")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("JourneySegment").append(')') }

  /**
   * There are two kinds of failure: a key whose value is null raises unexpectedNull at once, while
   * a required key missing from the object raises missingProperty only after endObject. For
   * example, {"distance":null} fails immediately, and {} fails on description first.
   */
  override fun fromJson(reader: JsonReader): JourneySegment {
    var description: String? = null
    var startPoint: JourneyLocation? = null
    var endPoint: JourneyLocation? = null
    var distance: Int? = null
    var polyline: String? = null
    var streetName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
        }
        1 -> {
          startPoint = journeyLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "startPoint", "startPoint", reader)
        }
        2 -> {
          endPoint = journeyLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "endPoint", "endPoint", reader)
        }
        3 -> {
          distance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance",
              "distance", reader)
        }
        4 -> {
          polyline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("polyline",
              "polyline", reader)
        }
        // streetName has no null check, so both a JSON null and a missing key leave it null.
        5 -> streetName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JourneySegment(
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        startPoint = startPoint ?: throw Util.missingProperty("startPoint", "startPoint", reader),
        endPoint = endPoint ?: throw Util.missingProperty("endPoint", "endPoint", reader),
        distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
        polyline = polyline ?: throw Util.missingProperty("polyline", "polyline", reader),
        streetName = streetName
    )
  }

  override fun toJson(writer: JsonWriter, value: JourneySegment?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("startPoint")
    journeyLocationAdapter.toJson(writer, value.startPoint)
    writer.name("endPoint")
    journeyLocationAdapter.toJson(writer, value.endPoint)
    writer.name("distance")
    intAdapter.toJson(writer, value.distance)
    writer.name("polyline")
    stringAdapter.toJson(writer, value.polyline)
    writer.name("streetName")
    nullableStringAdapter.toJson(writer, value.streetName)
    writer.endObject()
  }
}
