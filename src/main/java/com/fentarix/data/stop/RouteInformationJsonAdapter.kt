/*
 * Reads and writes RouteInformation as a JSON object with the string keys routeColor and
 * routeTextColor, both handled by one String adapter. Reading matches keys by index, skips unknown
 * ones, then requires both values once the object closes. Writing always emits both keys in a
 * fixed order.
 */
package com.fentarix.data.stop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated Moshi Adapter for the {@link RouteInformation} DTO
 */
class RouteInformationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RouteInformation>() {
  /**
   * Index 0 is routeColor and 1 is routeTextColor, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("routeColor", "routeTextColor")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "routeColor")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RouteInformation").append(')')
  }

  override fun fromJson(reader: JsonReader): RouteInformation {
    reader.beginObject()
    var routeColor: String? = null
    var routeTextColor: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either colour throws immediately, whereas an absent key throws only
        // after endObject, from the missing-property checks.
        0 -> routeColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routeColor",
            "routeColor", reader)
        1 -> routeTextColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routeTextColor",
            "routeTextColor", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RouteInformation(
        routeColor = routeColor ?: throw Util.missingProperty("routeColor", "routeColor", reader),
        routeTextColor = routeTextColor ?: throw Util.missingProperty("routeTextColor",
            "routeTextColor", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RouteInformation?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order whatever the input order was, so a read-then-write round
    // trip can reorder keys and drops any unknown ones.
    writer.beginObject()
    writer.name("routeColor")
    stringAdapter.toJson(writer, value.routeColor)
    writer.name("routeTextColor")
    stringAdapter.toJson(writer, value.routeTextColor)
    writer.endObject()
  }
}
