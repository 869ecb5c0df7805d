/*
 * Converts BusEntity to and from JSON objects with Moshi. It gets one delegate adapter per field
 * type from the Moshi instance at construction and shares them across calls, so geo and
 * destination go through their own generated adapters. fromJson matches each key against a fixed
 * name list and decodes the value. It records the present keys in a bitmask and then calls the
 * Kotlin default-arguments constructor, so absent keys take the declared defaults. toJson writes
 * all eleven keys in declaration order.
 */
package com.fentarix.data.bus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BusEntityJsonAdapter(moshi: Moshi) : JsonAdapter<BusEntity>() {
  /**
   * The position of each name here is the index that selectName returns. Index i is tied to when
   * branch i and to bit i of mask0, so changing the order means changing all three.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ref", "vehicleRef", "vehicleReg",
      "datedVehicleJourney", "lineRef", "direction", "stopProgress", "recordedTime", "updatedAtUtc",
      "geo", "destination")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "ref")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "datedVehicleJourney")

  private val floatAdapter: JsonAdapter<Float> =
      moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "stopProgress")

  private val nullableBusGeoEntityAdapter: JsonAdapter<BusGeoEntity?> =
      moshi.adapter(BusGeoEntity::class.java, emptySet(), "geo")

  private val nullableBusDestinationEntityAdapter: JsonAdapter<BusDestinationEntity?> =
      moshi.adapter(BusDestinationEntity::class.java, emptySet(), "destination")

  @Volatile
  private var constructorRef: Constructor<BusEntity>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("BusEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): BusEntity {
    var ref: String? = null
    var vehicleRef: String? = null
    var vehicleReg: String? = null
    var datedVehicleJourney: Long = 0L
    var lineRef: String? = null
    var direction: String? = null
    var stopProgress: Float = 0f
    var recordedTime: String? = null
    var updatedAtUtc: String? = null
    var geo: BusGeoEntity? = null
    var destination: BusDestinationEntity? = null
    // Starts with all 32 bits set, which means every parameter uses its default, and each matched
    // key clears its bit. For example, a payload with only "ref" and "geo" clears bits 0 and 9,
    // giving 0xfffffdfe. The other nine parameters, such as datedVehicleJourney, then get their
    // declared defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one, and the bit stays
      // cleared.
      when (reader.selectName(options)) {
        0 -> {
          ref = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          vehicleRef = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          vehicleReg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // A null result is rejected with Util.unexpectedNull, so a present key never yields a
          // missing value. Only an absent key leads to the default 0.
          datedVehicleJourney = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("datedVehicleJourney", "datedVehicleJourney", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          lineRef = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          direction = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // The same rule holds as for datedVehicleJourney: a null here fails parsing, and only
          // absence gives 0f.
          stopProgress = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stopProgress", "stopProgress", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          recordedTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          updatedAtUtc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          geo = nullableBusGeoEntityAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          destination = nullableBusDestinationEntityAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Keys outside the list are skipped together with their values, however deeply nested,
          // so extra fields do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<BusEntity>? = constructorRef
    // The synthetic constructor takes the eleven properties, an int mask and a
    // DefaultConstructorMarker. These parameter types must match BusEntity's declaration, so
    // adding or retyping a property means updating this list, the options, the when branches and
    // toJson.
    val constructor = localConstructor ?:
        BusEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Long::class.javaPrimitiveType, String::class.java, String::class.java,
        Float::class.javaPrimitiveType, String::class.java, String::class.java,
        BusGeoEntity::class.java, BusDestinationEntity::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).apply { constructorRef = this }
    // Arguments are passed by position in declaration order, and the marker is always null.
    return constructor.newInstance(
      /* ref = */ref,
      /* vehicleRef = */vehicleRef,
      /* vehicleReg = */vehicleReg,
      /* datedVehicleJourney = */datedVehicleJourney,
      /* lineRef = */lineRef,
      /* direction = */direction,
      /* stopProgress = */stopProgress,
      /* recordedTime = */recordedTime,
      /* updatedAtUtc = */updatedAtUtc,
      /* geo = */geo,
      /* destination = */destination,
      /* mask0 = */mask0,
      /* @DefaultConstructorMarker = */null
    )
  }

  override fun toJson(writer: JsonWriter, value: BusEntity?) {
    // A null value throws instead of writing JSON null, and callers that need null support wrap
    // the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including those with null properties. The writer keeps or drops those
    // entries according to its serializeNulls setting.
    writer.beginObject()
    writer.name("ref")
    nullableStringAdapter.toJson(writer, value.ref)
    writer.name("vehicleRef")
    nullableStringAdapter.toJson(writer, value.vehicleRef)
    writer.name("vehicleReg")
    nullableStringAdapter.toJson(writer, value.vehicleReg)
    writer.name("datedVehicleJourney")
    longAdapter.toJson(writer, value.datedVehicleJourney)
    writer.name("lineRef")
    nullableStringAdapter.toJson(writer, value.lineRef)
    writer.name("direction")
    nullableStringAdapter.toJson(writer, value.direction)
    writer.name("stopProgress")
    floatAdapter.toJson(writer, value.stopProgress)
    writer.name("recordedTime")
    nullableStringAdapter.toJson(writer, value.recordedTime)
    writer.name("updatedAtUtc")
    nullableStringAdapter.toJson(writer, value.updatedAtUtc)
    writer.name("geo")
    nullableBusGeoEntityAdapter.toJson(writer, value.geo)
    writer.name("destination")
    nullableBusDestinationEntityAdapter.toJson(writer, value.destination)
    writer.endObject()
  }
}
