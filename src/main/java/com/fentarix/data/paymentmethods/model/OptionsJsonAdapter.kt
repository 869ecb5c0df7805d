/*
 * Converts Options to and from JSON and keeps makeDefault's default of true when the key is
 * absent. A plain constructor call cannot leave out an argument, so fromJson records in a bit mask
 * which keys were read. It hands that mask to Kotlin's default-argument constructor, which is
 * found by reflection on first use and cached in constructorRef.
 */
package com.fentarix.data.paymentmethods.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OptionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Options>() {
  private val options: JsonReader.Options = JsonReader.Options.of("makeDefault")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "makeDefault")

  @Volatile
  private var constructorRef: Constructor<Options>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Options").append(')') }

  override fun fromJson(reader: JsonReader): Options {
    // This false only takes effect when the key is present: while bit 0 stays set, the constructor
    // substitutes true.
    var makeDefault: Boolean? = false
    // -1 sets every bit, so every parameter takes its default until it is read; reading
    // makeDefault turns the mask into -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          makeDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("makeDefault",
              "makeDefault", reader)
          // Clear bit 0 so the read value is used instead of the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
              reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The lookup signature is (Boolean, int mask, DefaultConstructorMarker), and the marker
    // argument is passed as null.
    val localConstructor: Constructor<Options> = this.constructorRef ?:
        Options::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        makeDefault,
        mask0,
        null
        )
  }

  override fun toJson(writer: JsonWriter, value: Options?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("makeDefault")
    booleanAdapter.toJson(writer, value.makeDefault)
    writer.endObject()
  }
}
