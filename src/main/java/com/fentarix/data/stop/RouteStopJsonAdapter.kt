/*
 * Converts between a RouteStop and a thirteen-field JSON object using Moshi. The constructor looks
 * up one child adapter per value type, and both directions pass each field's value through them.
 * Reading collects fields into nullable locals in whatever order they arrive and skips unknown
 * keys. It then builds the RouteStop after the object is closed, failing if a required field is
 * missing. Writing emits every field in a fixed order.
 */
package com.fentarix.data.stop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime

class RouteStopJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RouteStop>() {
  /**
   * Each name's position here is the number selectName returns, so it must match the branch
   * numbers in fromJson; inserting or reordering a name without renumbering those branches would
   * assign values to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lineRef", "direction",
      "stopAtco", "stopName", "timingPoint", "isDelayed", "delay", "longitude", "latitude",
      "aimedArrivalUTC", "expectedArrivalUTC", "aimedDepartureUTC", "expectedDepartureUTC")

  /**
   * Shared by all four string properties; the property name passed to the lookup is just the first
   * of them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lineRef")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "timingPoint")

  /**
   * Looked up with the boxed Integer type so that delay can hold null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "delay")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "longitude")

  /**
   * Shared by all four timestamp fields, each of which may be absent or null.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "aimedArrivalUTC")

  /**
   * The capacity 31 is the exact length of the result: 21 characters of prefix, 9 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("RouteStop").append(')')
  }

  override fun fromJson(reader: JsonReader): RouteStop {
    // A null local means the field has not been seen yet; a duplicate key overwrites the earlier
    // value.
    var lineRef: String? = null
    var direction: String? = null
    var stopAtco: String? = null
    var stopName: String? = null
    var timingPoint: Boolean? = null
    var isDelayed: Boolean? = null
    var delay: Int? = null
    var longitude: Double? = null
    var latitude: Double? = null
    var aimedArrivalUTC: LocalDateTime? = null
    var expectedArrivalUTC: LocalDateTime? = null
    var aimedDepartureUTC: LocalDateTime? = null
    var expectedDepartureUTC: LocalDateTime? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required field given an explicit JSON null fails here at once, while one that is
        // absent fails only later in the constructor call.
        0 -> lineRef = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lineRef",
            "lineRef", reader)
        1 -> direction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction",
            "direction", reader)
        2 -> stopAtco = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stopAtco",
            "stopAtco", reader)
        3 -> stopName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stopName",
            "stopName", reader)
        4 -> timingPoint = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timingPoint",
            "timingPoint", reader)
        5 -> isDelayed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDelayed",
            "isDelayed", reader)
        // For delay, an explicit null and an absent key both leave it null.
        6 -> delay = nullableIntAdapter.fromJson(reader)
        7 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        8 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        9 -> aimedArrivalUTC = nullableLocalDateTimeAdapter.fromJson(reader)
        10 -> expectedArrivalUTC = nullableLocalDateTimeAdapter.fromJson(reader)
        11 -> aimedDepartureUTC = nullableLocalDateTimeAdapter.fromJson(reader)
        12 -> expectedDepartureUTC = nullableLocalDateTimeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object is fully read before any missing-property check, so an object lacking latitude is
    // consumed to its end and only then fails on latitude.
    reader.endObject()

    return RouteStop(
      lineRef = lineRef ?: throw Util.missingProperty("lineRef", "lineRef", reader),
      direction = direction ?: throw Util.missingProperty("direction", "direction", reader),
      stopAtco = stopAtco ?: throw Util.missingProperty("stopAtco", "stopAtco", reader),
      stopName = stopName ?: throw Util.missingProperty("stopName", "stopName", reader),
      timingPoint = timingPoint ?: throw Util.missingProperty("timingPoint", "timingPoint", reader),
      isDelayed = isDelayed ?: throw Util.missingProperty("isDelayed", "isDelayed", reader),
      delay = delay,
      longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
      latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
      aimedDepartureUTC = aimedDepartureUTC,
      expectedArrivalUTC = expectedArrivalUTC,
      aimedArrivalUTC = aimedArrivalUTC,
      expectedDepartureUTC = expectedDepartureUTC
    )
  }

  override fun toJson(writer: JsonWriter, stop: RouteStop?) {
    // Null is refused because this adapter writes only objects; wrapping it with nullSafe makes
    // the wrapper handle null instead.
    if (stop == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

    // All thirteen names are written in the order of options, including the nullable delay and
    // timestamps, whose null values are passed to their adapters unchanged.
    writer.beginObject()
    writer.name("lineRef")
    stringAdapter.toJson(writer, stop.lineRef)
    writer.name("direction")
    stringAdapter.toJson(writer, stop.direction)
    writer.name("stopAtco")
    stringAdapter.toJson(writer, stop.stopAtco)
    writer.name("stopName")
    stringAdapter.toJson(writer, stop.stopName)
    writer.name("timingPoint")
    booleanAdapter.toJson(writer, stop.timingPoint)
    writer.name("isDelayed")
    booleanAdapter.toJson(writer, stop.isDelayed)
    writer.name("delay")
    nullableIntAdapter.toJson(writer, stop.delay)
    writer.name("longitude")
    doubleAdapter.toJson(writer, stop.longitude)
    writer.name("latitude")
    doubleAdapter.toJson(writer, stop.latitude)
    writer.name("aimedArrivalUTC")
    nullableLocalDateTimeAdapter.toJson(writer, stop.aimedArrivalUTC)
    writer.name("expectedArrivalUTC")
    nullableLocalDateTimeAdapter.toJson(writer, stop.expectedArrivalUTC)
    writer.name("aimedDepartureUTC")
    nullableLocalDateTimeAdapter.toJson(writer, stop.aimedDepartureUTC)
    writer.name("expectedDepartureUTC")
    nullableLocalDateTimeAdapter.toJson(writer, stop.expectedDepartureUTC)
    writer.endObject()
  }
}
