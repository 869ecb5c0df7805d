/*
 * Converts JourneyRoute to and from a JSON object with five optional string fields. fromJson
 * matches each key against options, reads the value with one shared nullable String adapter, and
 * builds the route once the object ends. toJson writes the same five keys in a fixed order.
 * Because every field is nullable, no key is required, and an empty object gives a route with all
 * fields null.
 */
package com.fentarix.domain.journey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JourneyRouteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JourneyRoute>() {
  /**
   * The order of keys here fixes the indexes that selectName returns in fromJson, so reordering
   * the names means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("route", "color", "textColor",
      "longName", "shortName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "route")

  /**
   * A capacity of 34 is the exact length: 21 characters for the prefix, 12 for the class name and
   * one for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("JourneyRoute").append(')') }

  override fun fromJson(reader: JsonReader): JourneyRoute {
    var route: String? = null
    var color: String? = null
    var textColor: String? = null
    var longName: String? = null
    var shortName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> route = nullableStringAdapter.fromJson(reader)
        1 -> color = nullableStringAdapter.fromJson(reader)
        2 -> textColor = nullableStringAdapter.fromJson(reader)
        3 -> longName = nullableStringAdapter.fromJson(reader)
        4 -> shortName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JourneyRoute(
        route = route,
        color = color,
        textColor = textColor,
        longName = longName,
        shortName = shortName
    )
  }

  override fun toJson(writer: JsonWriter, value: JourneyRoute?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("route")
    nullableStringAdapter.toJson(writer, value.route)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value.color)
    writer.name("textColor")
    nullableStringAdapter.toJson(writer, value.textColor)
    writer.name("longName")
    nullableStringAdapter.toJson(writer, value.longName)
    writer.name("shortName")
    nullableStringAdapter.toJson(writer, value.shortName)
    writer.endObject()
  }
}
