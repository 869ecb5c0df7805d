/*
 * Converts Payload to and from a JSON object with a single options key and hands the nested object
 * to the Options adapter obtained from Moshi. As in Options, an absent key leaves bit 0 of the
 * mask set. Kotlin's default-argument constructor then builds Options() with makeDefault true; it
 * is looked up by reflection once and then cached.
 */
package com.fentarix.data.paymentmethods.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Payload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("options")

  private val optionsAdapter: JsonAdapter<Options> = moshi.adapter(Options::class.java, emptySet(),
      "options")

  @Volatile
  private var constructorRef: Constructor<Payload>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Payload").append(')') }

  override fun fromJson(reader: JsonReader): Payload {
    // Stays null when options is absent; the mask, not this value, decides that the default is
    // used.
    var options_: Options? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An options value that is present but null is rejected rather than replaced by the
          // default.
          options_ = optionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("options_",
              "options", reader)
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
    // Example: for {} the mask stays -1 and null is passed, giving Payload(Options(true)); for
    // {"options":{}} the mask is -2 and the nested adapter has already supplied Options(true).
    val localConstructor: Constructor<Payload> = this.constructorRef ?:
        Payload::class.java.getDeclaredConstructor(Options::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        options_,
        mask0,
        null
        )
  }

  override fun toJson(writer: JsonWriter, value: Payload?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("options")
    // Always writes the nested options object, even when it equals the default.
    optionsAdapter.toJson(writer, value.options)
    writer.endObject()
  }
}
