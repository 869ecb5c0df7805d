/*
 * Converts BusLocation to and from a JSON object with the keys latitude, longitude and bearing.
 * The constructor takes the value adapters from the given Moshi instance once, and both directions
 * reuse them. fromJson collects each key into a nullable local and builds the object only after
 * the closing brace, so the keys may come in any order. toJson always writes all three keys in one
 * fixed order.
 */
package com.fentarix.data.stop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BusLocationJsonAdapter : JsonAdapter<BusLocation> {
  /**
   * The position of each name here is the index selectName returns, and the branches in fromJson
   * rely on that: 0 is latitude, 1 is longitude and 2 is bearing.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude",
      "bearing")

  private val doubleAdapter: JsonAdapter<Double>

  private val intAdapter: JsonAdapter<Int>

  public constructor(moshi: Moshi) : super() {
    this.doubleAdapter = moshi.adapter(Double::class.java, emptySet(), "latitude") 
    this.intAdapter = moshi.adapter(Int::class.java, emptySet(), "bearing") 
  }

  /**
   * The capacity of 33 is the exact length of the result: a 21-character prefix, the 11-character
   * class name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BusLocation").append(')')
  }

  public override fun fromJson(reader: JsonReader): BusLocation {
    var latitude: Double? = null
    var longitude: Double? = null
    var bearing: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
    when (reader.selectName(options)) {
    0 ->
        {
          // An explicit JSON null fails here at once. A repeated key overwrites the value read
          // before it.
          latitude = doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("latitude", "latitude", reader)
        }
    1 ->
        {
          longitude = doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("longitude", "longitude", reader)
        }
    2 ->
        {
          bearing = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("bearing", "bearing", reader)
        }
    -1 ->
        {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
    }
    }
    reader.endObject()
    // Absent keys are found only here, after the whole object has been read, so the error names
    // the first one missing in the order latitude, longitude, bearing.
    return BusLocation(
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        bearing = bearing ?: throw Util.missingProperty("bearing", "bearing", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value: BusLocation?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.name("bearing")
    intAdapter.toJson(writer, value.bearing)
    writer.endObject()
  }
}
