/*
 * Converts BusDestinationEntity to and from JSON objects with Moshi. fromJson reads the object key
 * by key, decodes both fields with one shared nullable String adapter and notes in a bitmask which
 * keys were present. It then builds the entity through the Kotlin default-arguments constructor,
 * which it finds by reflection once and then caches. toJson writes both keys in a fixed order.
 */
package com.fentarix.data.bus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BusDestinationEntityJsonAdapter(moshi: Moshi) : JsonAdapter<BusDestinationEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "ref")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<BusDestinationEntity>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("BusDestinationEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): BusDestinationEntity {
    var name: String? = null
    var ref: String? = null
    // Bit 0 stands for name and bit 1 for ref, and a set bit tells the constructor to use the
    // declared default. For example, {"ref":"x"} clears only bit 1, giving -3, so name takes its
    // default of null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          ref = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<BusDestinationEntity>? = constructorRef
    // The lookup runs only on the first call. A race between threads just repeats it and stores
    // the same constructor.
    val constructor = localConstructor ?:
        BusDestinationEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .apply { constructorRef = this }
    return constructor.newInstance(
      /* name = */name,
      /* ref = */ref,
      /* mask0 = */mask0,
      /* @DefaultConstructorMarker = */null
    )
  }

  override fun toJson(writer: JsonWriter, value: BusDestinationEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("ref")
    nullableStringAdapter.toJson(writer, value.ref)
    writer.endObject()
  }
}
