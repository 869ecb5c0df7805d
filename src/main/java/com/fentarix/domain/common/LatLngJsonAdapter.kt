/*
 * Converts LatLng to and from a JSON object with "latitude" and "longitude" keys. Each number goes
 * through Moshi's Double adapter. Reading requires both keys, rejects explicit nulls and skips
 * unknown names.
 */
package com.fentarix.domain.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LatLngJsonAdapter(moshi: Moshi) : JsonAdapter<LatLng>() {
  /**
   * Index 0 matches "latitude" and 1 matches "longitude"; selectName returns -1 for any other
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "latitude")

  /**
   * Capacity 28 is exactly the length of "GeneratedJsonAdapter(LatLng)".
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("LatLng").append(')')
    }

  override fun fromJson(reader: JsonReader): LatLng {
  // Nulls mark unseen keys and a repeated key keeps its last value. {"latitude":1.5,"x":2} skips
  // "x", then throws missingProperty for longitude.
  var latitude: Double? = null
  var longitude: Double? = null
  reader.beginObject()
  while (reader.hasNext()) {
    when (reader.selectName(options)) {
      0 -> {
        latitude = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("latitude", "latitude", reader)
      }
      1 -> {
        longitude = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("longitude", "longitude", reader)
      }
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
    }
  }
  reader.endObject()
  return LatLng(
      latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
      longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
  )
  }

  override fun toJson(writer: JsonWriter, value: LatLng?) {
  if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
  }
  writer.beginObject()
  writer.name("latitude")
  doubleAdapter.toJson(writer, value.latitude)
  writer.name("longitude")
  doubleAdapter.toJson(writer, value.longitude)
  writer.endObject()
  }
}
