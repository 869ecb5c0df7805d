/*
 * Converts a BusGeoEntity to and from a JSON object with four numeric fields. fromJson matches
 * each name against options and reads its value through one shared Double adapter. For every field
 * it sees, it clears one bit in a mask. It then builds the entity through a reflected
 * default-arguments constructor, so fields the JSON left out take the class defaults. The
 * constructor lookup is cached in a volatile field shared by all calls, and toJson writes all four
 * fields in a fixed order.
 */
package com.fentarix.data.bus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BusGeoEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BusGeoEntity>() {
  /**
   * The index order here must match the when branches in fromJson: distance 0, longitude 1,
   * latitude 2, bearing 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("distance", "longitude", "latitude",
      "bearing")

  /**
   * This one adapter serves all four fields.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "distance")

  /**
   * Volatile, so a lookup done on one thread is seen by others; a race between threads only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BusGeoEntity>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BusGeoEntity").append(')') }

  override fun fromJson(reader: JsonReader): BusGeoEntity {
    // These 0.0 values are placeholders; when a field's mask bit stays set, the constructor
    // ignores the value and uses the default.
    var distance: Double? = 0.0
    var longitude: Double? = 0.0
    var latitude: Double? = 0.0
    var bearing: Double? = 0.0
    // Each cleared bit marks a property read from JSON; set bits keep the class default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is rejected rather than falling back to the default.
          distance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance",
              "distance", reader)
          // Clears bit 0 (value 1). Example: JSON with only distance and bearing gives -1 & ~1 &
          // ~8 = 0xFFFFFFF6, so longitude and latitude keep their defaults.
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
              "longitude", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
              "latitude", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          bearing = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bearing",
              "bearing", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Synthetic default-arguments constructor: (values..., mask, marker).
    val localConstructor: Constructor<BusGeoEntity> = this.constructorRef
        ?: BusGeoEntity::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
            Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
            Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the constructor signature: four doubles, then the mask, then null in the
    // marker slot.
    return localConstructor.newInstance(
        distance,
        longitude,
        latitude,
        bearing,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: BusGeoEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("distance")
    // Every field is written, even when it equals its default.
    doubleAdapter.toJson(writer, value.distance)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("bearing")
    doubleAdapter.toJson(writer, value.bearing)
    writer.endObject()
  }
}
