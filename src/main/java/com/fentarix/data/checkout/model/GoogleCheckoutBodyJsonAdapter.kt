/*
 * Converts the Google Pay checkout body to and from JSON with Moshi, sharing one String adapter
 * across all three keys. Reading collects the keys into locals and records in a bit mask whether
 * "type" appeared. It then calls the Kotlin default-argument constructor through reflection, so an
 * absent "type" falls back to the declared default. Writing always emits all three keys in a fixed
 * order.
 */
package com.fentarix.data.checkout.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoogleCheckoutBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GoogleCheckoutBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paymentMethodNonce",
      "deviceData", "type")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymentMethodNonce")

  /**
   * The reflected constructor is cached after the first read. Concurrent first reads may each look
   * it up, and the last write wins.
   */
  @Volatile
  private var constructorRef: Constructor<GoogleCheckoutBody>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("GoogleCheckoutBody").append(')') }

  override fun fromJson(reader: JsonReader): GoogleCheckoutBody {
    // Every bit starts set, meaning "use the default", and only bit 2, for type, is ever cleared.
    // Example: with type present the mask becomes -1 and ~4, which is -5, so the constructor takes
    // the parsed value.
    var mask0 = -1
    var paymentMethodNonce: String? = null
    var deviceData: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paymentMethodNonce = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("paymentMethodNonce", "paymentMethodNonce", reader)
        1 -> deviceData = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deviceData", "deviceData", reader)
        2 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          // Clear the default-value bit for "type" since it was present
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<GoogleCheckoutBody> = this.constructorRef
        ?: GoogleCheckoutBody::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing int is the default mask and the null fills the marker parameter. Required keys
    // that never appeared throw missingProperty here, after the whole object has been consumed.
    return localConstructor.newInstance(
        paymentMethodNonce ?: throw Util.missingProperty("paymentMethodNonce",
            "paymentMethodNonce", reader),
        deviceData ?: throw Util.missingProperty("deviceData", "deviceData", reader),
        type,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: GoogleCheckoutBody?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentMethodNonce")
    stringAdapter.toJson(writer, value.paymentMethodNonce)
    writer.name("deviceData")
    stringAdapter.toJson(writer, value.deviceData)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
