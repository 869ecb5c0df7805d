/*
 * Converts CatalogueColorEntity to and from JSON objects with Moshi, passing each field to a
 * shared Int or String adapter. Reading collects the fields in nullable locals in any key order
 * and builds the entity only after the object closes. Writing emits the three keys in a fixed
 * order.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CatalogueColorEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CatalogueColorEntity>() {
  /**
   * Lookup table for selectName: a key's position here is the branch index 0, 1 or 2, and any
   * other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "ticketsCatalogueId", "colour")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "colour")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CatalogueColorEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): CatalogueColorEntity {
    var id: Int? = null
    var ticketsCatalogueId: Int? = null
    var colour: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a field throws here at once, while an absent key is only
        // caught after the loop.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> ticketsCatalogueId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketsCatalogueId", "ticketsCatalogueId", reader)
        2 -> colour = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colour",
            "colour", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key seen twice keeps its last value. A missing key throws with its name; for example, an
    // object with only id and colour fails on ticketsCatalogueId.
    return CatalogueColorEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        ticketsCatalogueId = ticketsCatalogueId ?: throw Util.missingProperty("ticketsCatalogueId", "ticketsCatalogueId", reader),
        colour = colour ?: throw Util.missingProperty("colour", "colour", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CatalogueColorEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("ticketsCatalogueId")
    intAdapter.toJson(writer, value.ticketsCatalogueId)
    writer.name("colour")
    stringAdapter.toJson(writer, value.colour)
    writer.endObject()
  }
}
