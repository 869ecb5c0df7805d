/*
 * Converts StopEntity to and from JSON by walking the object's keys. Reading matches each key
 * against a fixed name table, reads the value with a shared String, Double or Int adapter and
 * rejects explicit nulls at once; once the object closes, it rejects any field that never
 * appeared. Writing emits all eight keys in one fixed order.
 */
package com.fentarix.data.stop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StopEntityJsonAdapter(moshi: Moshi) : JsonAdapter<StopEntity>() {
  /**
   * Order matters: selectName returns the position in this list, so atcoCode is 0 and priority is
   * 7, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("atcoCode", "name", "localityName", "latitude",
      "longitude", "bearing", "indicator", "priority")

  /**
   * One String adapter serves all five text fields; the last argument only names the property in
   * error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "atcoCode")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "latitude")

  /**
   * Reading an Int fails on a fractional number such as 2.5 rather than truncating it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "priority")

  /**
   * Capacity 32 equals the length of GeneratedJsonAdapter(StopEntity): 21 + 10 + 1 characters.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("StopEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): StopEntity {
    reader.beginObject()
    // Each field starts null so a missing key can be told apart after the loop; a key repeated in
    // the input simply overwrites the earlier value.
    var atcoCode: String? = null
    var name: String? = null
    var localityName: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var bearing: String? = null
    var indicator: String? = null
    var priority: Int? = null
    while (reader.hasNext()) {
      // An unknown key gives -1, and its name and value are skipped so extra server fields do not
      // break parsing.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          atcoCode = stringAdapter.fromJson(reader)
          // An explicit JSON null is rejected here with its own message, separate from the
          // missing-key check after the loop.
          if (atcoCode == null) {
            throw Util.unexpectedNull("atcoCode", "atcoCode", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        2 -> {
          localityName = stringAdapter.fromJson(reader)
          if (localityName == null) {
            throw Util.unexpectedNull("localityName", "localityName", reader)
          }
        }
        3 -> {
          latitude = doubleAdapter.fromJson(reader)
          if (latitude == null) {
            throw Util.unexpectedNull("latitude", "latitude", reader)
          }
        }
        4 -> {
          longitude = doubleAdapter.fromJson(reader)
          if (longitude == null) {
            throw Util.unexpectedNull("longitude", "longitude", reader)
          }
        }
        5 -> {
          bearing = stringAdapter.fromJson(reader)
          if (bearing == null) {
            throw Util.unexpectedNull("bearing", "bearing", reader)
          }
        }
        6 -> {
          indicator = stringAdapter.fromJson(reader)
          if (indicator == null) {
            throw Util.unexpectedNull("indicator", "indicator", reader)
          }
        }
        7 -> {
          priority = intAdapter.fromJson(reader)
          if (priority == null) {
            throw Util.unexpectedNull("priority", "priority", reader)
          }
        }
      }
    }
    reader.endObject()
    // After the object closes, any required key that never appeared raises a missing-property
    // error; the first absent field in this order is the one reported.
    if (atcoCode == null) {
      throw Util.missingProperty("atcoCode", "atcoCode", reader)
    }
    if (name == null) {
      throw Util.missingProperty("name", "name", reader)
    }
    if (localityName == null) {
      throw Util.missingProperty("localityName", "localityName", reader)
    }
    if (latitude == null) {
      throw Util.missingProperty("latitude", "latitude", reader)
    }
    if (longitude == null) {
      throw Util.missingProperty("longitude", "longitude", reader)
    }
    if (bearing == null) {
      throw Util.missingProperty("bearing", "bearing", reader)
    }
    if (indicator == null) {
      throw Util.missingProperty("indicator", "indicator", reader)
    }
    if (priority == null) {
      throw Util.missingProperty("priority", "priority", reader)
    }
    return StopEntity(
        atcoCode = atcoCode,
        name = name,
        localityName = localityName,
        latitude = latitude,
        longitude = longitude,
        bearing = bearing,
        indicator = indicator,
        priority = priority
    )
  }

  override fun toJson(writer: JsonWriter, value: StopEntity?) {
    // Only non-null values can be written; wrapping the adapter with nullSafe writes JSON null
    // instead.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, for example
    // {"atcoCode":...,"priority":3}.
    writer.beginObject()
    writer.name("atcoCode")
    stringAdapter.toJson(writer, value.atcoCode)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("localityName")
    stringAdapter.toJson(writer, value.localityName)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.name("bearing")
    stringAdapter.toJson(writer, value.bearing)
    writer.name("indicator")
    stringAdapter.toJson(writer, value.indicator)
    writer.name("priority")
    intAdapter.toJson(writer, value.priority)
    writer.endObject()
  }
}
