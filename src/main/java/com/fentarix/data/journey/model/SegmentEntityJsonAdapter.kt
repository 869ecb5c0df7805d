/*
 * Converts SegmentEntity to and from a JSON object with Moshi. fromJson reads keys in any order,
 * matches each one to its index in options, and passes the value to one of four type adapters that
 * the constructor builds once; keys it does not know are skipped. Five fields (description,
 * startPoint, endPoint, distance, polyline) must be present and non-null. The six street and
 * direction strings may be absent or null. toJson writes all eleven keys in the same order as
 * options.
 */
package com.fentarix.data.journey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SegmentEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SegmentEntity>() {

  /**
   * The position of each name here is the number selectName returns, and the when branches in
   * fromJson depend on it. For example, "distance" is index 3 and fills distance in branch 3.
   * Reordering these strings means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "startPoint",
      "endPoint", "distance", "polyline", "streetName", "relativeDirection", "absoluteDirection",
      "nextStreetName", "nextRelativeDirection", "nextAbsoluteDirection")

  /**
   * description and polyline share this adapter. A JSON null read through it comes back as null,
   * which fromJson turns into an error because both fields are required.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val locationEntityAdapter: JsonAdapter<LocationEntity> =
      moshi.adapter(LocationEntity::class.java, emptySet(), "startPoint")

  /**
   * This adapter is looked up by the primitive int type. If it returns null, fromJson throws,
   * because distance is required.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "distance")

  /**
   * This uses the same String lookup as stringAdapter but is typed as nullable. The six optional
   * fields therefore keep a JSON null as null instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "streetName")

  /**
   * The capacity matches the built text: 21 characters for the prefix and parenthesis, 13 for
   * "SegmentEntity" and 1 for ")" make 35.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("SegmentEntity").append(')')
  }

  /**
   * Each local starts as null, so after the loop null means the key never appeared or, for
   * optional fields, was null. If a key repeats, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): SegmentEntity {
    reader.beginObject()
    var description: String? = null
    var startPoint: LocationEntity? = null
    var endPoint: LocationEntity? = null
    var distance: Int? = null
    var polyline: String? = null
    var streetName: String? = null
    var relativeDirection: String? = null
    var absoluteDirection: String? = null
    var nextStreetName: String? = null
    var nextRelativeDirection: String? = null
    var nextAbsoluteDirection: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For a required field, an explicit JSON null fails here with unexpectedNull. A key that
        // is missing fails later, with missingProperty.
        0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        1 -> startPoint = locationEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("startPoint", "startPoint", reader)
        2 -> endPoint = locationEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endPoint",
            "endPoint", reader)
        // Same required-field rule: a null distance is rejected here rather than becoming a
        // default number.
        3 -> distance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance",
            "distance", reader)
        4 -> polyline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("polyline",
            "polyline", reader)
        // For optional fields, an absent key and a JSON null both leave the field null.
        5 -> streetName = nullableStringAdapter.fromJson(reader)
        6 -> relativeDirection = nullableStringAdapter.fromJson(reader)
        7 -> absoluteDirection = nullableStringAdapter.fromJson(reader)
        8 -> nextStreetName = nullableStringAdapter.fromJson(reader)
        9 -> nextRelativeDirection = nullableStringAdapter.fromJson(reader)
        10 -> nextAbsoluteDirection = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Required fields are checked only after the closing brace is consumed. The reader has already
    // left the object when missingProperty throws.
    reader.endObject()
    // Missing required keys are checked in argument order. If both description and distance are
    // absent, the error names description.
    return SegmentEntity(
        description = description ?: throw Util.missingProperty("description", "description", reader),
        startPoint = startPoint ?: throw Util.missingProperty("startPoint", "startPoint", reader),
        endPoint = endPoint ?: throw Util.missingProperty("endPoint", "endPoint", reader),
        distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
        polyline = polyline ?: throw Util.missingProperty("polyline", "polyline", reader),
        streetName = streetName,
        relativeDirection = relativeDirection,
        absoluteDirection = absoluteDirection,
        nextStreetName = nextStreetName,
        nextRelativeDirection = nextRelativeDirection,
        nextAbsoluteDirection = nextAbsoluteDirection
    )
  }

  /**
   * A null value is rejected before anything is written, so no partial object is emitted.
   */
  override fun toJson(writer: JsonWriter, value: SegmentEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("startPoint")
    locationEntityAdapter.toJson(writer, value.startPoint)
    writer.name("endPoint")
    locationEntityAdapter.toJson(writer, value.endPoint)
    writer.name("distance")
    intAdapter.toJson(writer, value.distance)
    writer.name("polyline")
    stringAdapter.toJson(writer, value.polyline)
    // The optional strings go through the nullable adapter, which accepts null values.
    writer.name("streetName")
    nullableStringAdapter.toJson(writer, value.streetName)
    writer.name("relativeDirection")
    nullableStringAdapter.toJson(writer, value.relativeDirection)
    writer.name("absoluteDirection")
    nullableStringAdapter.toJson(writer, value.absoluteDirection)
    writer.name("nextStreetName")
    nullableStringAdapter.toJson(writer, value.nextStreetName)
    writer.name("nextRelativeDirection")
    nullableStringAdapter.toJson(writer, value.nextRelativeDirection)
    writer.name("nextAbsoluteDirection")
    nullableStringAdapter.toJson(writer, value.nextAbsoluteDirection)
    writer.endObject()
  }
}
