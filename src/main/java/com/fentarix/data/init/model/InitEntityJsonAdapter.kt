/*
 * Converts between InitEntity and a JSON object whose single required key, data, holds InitData.
 * The data value is handed to whatever InitData adapter Moshi supplies, and every other key is
 * skipped.
 */
package com.fentarix.data.init.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InitEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InitEntity>() {
  /**
   * Index 0 is data; any other key selects -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val initDataAdapter: JsonAdapter<InitData> = moshi.adapter(InitData::class.java,
      emptySet(), "data")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("InitEntity").append(')') }

  override fun fromJson(reader: JsonReader): InitEntity {
    reader.beginObject()
    var data: InitData? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null data value fails immediately; a missing data key fails later at construction.
        0 -> data = initDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value after the name keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point without a data key throws missingProperty, so {} is rejected.
    return InitEntity(
        data = data ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: InitEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    initDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
