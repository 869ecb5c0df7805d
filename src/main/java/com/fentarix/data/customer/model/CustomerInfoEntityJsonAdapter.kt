/*
 * Reads and writes the CustomerInfoEntity wrapper, passing the inner object to the CustomerData
 * adapter obtained from Moshi.
 */
package com.fentarix.data.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomerInfoEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomerInfoEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val customerDataAdapter: JsonAdapter<CustomerData> = moshi.adapter(CustomerData::class.java,
      emptySet(), "data")

  override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("CustomerInfoEntity").append(')') }

  override fun fromJson(reader: JsonReader): CustomerInfoEntity? {
    var data: CustomerData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for data throws immediately, since the wrapper's field is
        // non-null.
        0 -> data = customerDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the loop ended without seeing a data key, the local is still null and missingProperty
    // throws, which is a different error from the explicit-null case above.
    return CustomerInfoEntity(
        data = data ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  /**
   * Writes a one-key object, and a null wrapper throws rather than emitting JSON null.
   */
  override fun toJson(writer: JsonWriter, entity: CustomerInfoEntity?) {
    if (entity == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    customerDataAdapter.toJson(writer, entity.data)
    writer.endObject()
  }
}
