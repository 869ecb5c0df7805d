/*
 * Converts SetDefaultBody to and from JSON with a required token and an optional nested payload.
 * fromJson reads both keys and then calls Kotlin's default-argument constructor, found by
 * reflection on first use and cached in constructorRef. It passes a mask whose set bits name the
 * parameters that take their defaults. Token is parameter 0 and has no default, so only bit 1, for
 * payload, is ever cleared. toJson always writes both keys, and payload goes through the Payload
 * adapter and from there to Options.
 */
package com.fentarix.data.paymentmethods.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SetDefaultBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetDefaultBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val payloadAdapter: JsonAdapter<Payload> = moshi.adapter(Payload::class.java, emptySet(),
      "payload")

  @Volatile
  private var constructorRef: Constructor<SetDefaultBody>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SetDefaultBody").append(')') }

  override fun fromJson(reader: JsonReader): SetDefaultBody {
    var token: String? = null
    var payload: Payload? = null
    // Starts as -1 with all bits set; a payload that is read clears bit 1 and gives -3.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The mask does not change for token: it has no default, so the constructor ignores its
          // bit.
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
        }
        1 -> {
          // An explicit null payload is rejected rather than defaulted.
          payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
              "payload", reader)
          // Clear bit 1 so the read payload is used instead of the default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
              reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameter types must match the constructor exactly: String, Payload, int mask, then the
    // marker.
    val localConstructor: Constructor<SetDefaultBody> = this.constructorRef ?:
        SetDefaultBody::class.java.getDeclaredConstructor(String::class.java, Payload::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // Example: {"token":"t"} leaves the mask at -1 and payload null, so the constructor builds
    // Payload() with makeDefault true; a missing token throws before the constructor runs.
    return localConstructor.newInstance(
        token ?: throw Util.missingProperty("token", "token", reader),
        payload,
        mask0,
        null
        )
  }

  override fun toJson(writer: JsonWriter, value: SetDefaultBody?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
