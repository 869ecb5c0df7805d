/*
 * Maps RouteEntity to and from a JSON object with six optional string fields, all served by one
 * string adapter from the Moshi instance. Unlike the planner adapters, nothing is required: a key
 * that is missing or holds JSON null leaves its field null, and unknown keys are skipped.
 */
package com.fentarix.data.journey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RouteEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RouteEntity>() {
  /**
   * Names are matched by index, so the order here must stay aligned with branches 0 to 5 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("route", "routeShortName",
      "routeLongName", "routeId", "routeColor", "routeTextColor")

  /**
   * A single adapter serves all six fields, since each one is a nullable String.
   */
  private val nullableStringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "route")

  /**
   * Capacity 33 is the length of GeneratedJsonAdapter(RouteEntity).
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RouteEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): RouteEntity {
    reader.beginObject()
    var route: String? = null
    var routeShortName: String? = null
    var routeLongName: String? = null
    var routeId: String? = null
    var routeColor: String? = null
    var routeTextColor: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate key replaces the earlier value.
        0 -> route = nullableStringAdapter.fromJson(reader)
        1 -> routeShortName = nullableStringAdapter.fromJson(reader)
        2 -> routeLongName = nullableStringAdapter.fromJson(reader)
        3 -> routeId = nullableStringAdapter.fromJson(reader)
        4 -> routeColor = nullableStringAdapter.fromJson(reader)
        5 -> routeTextColor = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RouteEntity(
        route = route,
        routeShortName = routeShortName,
        routeLongName = routeLongName,
        routeId = routeId,
        routeColor = routeColor,
        routeTextColor = routeTextColor
    )
  }

  override fun toJson(writer: JsonWriter,
      value: RouteEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is passed to the writer even when null; whether null entries actually appear in
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("route")
    nullableStringAdapter.toJson(writer, value.route)
    writer.name("routeShortName")
    nullableStringAdapter.toJson(writer, value.routeShortName)
    writer.name("routeLongName")
    nullableStringAdapter.toJson(writer, value.routeLongName)
    writer.name("routeId")
    nullableStringAdapter.toJson(writer, value.routeId)
    writer.name("routeColor")
    nullableStringAdapter.toJson(writer, value.routeColor)
    writer.name("routeTextColor")
    nullableStringAdapter.toJson(writer, value.routeTextColor)
    writer.endObject()
  }
}
