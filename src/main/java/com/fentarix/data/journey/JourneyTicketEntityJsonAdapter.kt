/*
 * Reads and writes JourneyTicketEntity as a JSON object with keys id, price and type, handing each
 * value to the Moshi adapter for its type. fromJson collects fields into nullable locals and
 * builds the entity only after the object ends, so key order in the input does not matter. toJson
 * always writes the three keys in a fixed order.
 */
package com.fentarix.data.journey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JourneyTicketEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JourneyTicketEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "price", "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java, emptySet(),
      "price")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  /**
   * The capacity of 41 is exactly the length of the built text: 21 plus 19 plus 1 characters.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("JourneyTicketEntity").append(')') }

  public override fun fromJson(reader: JsonReader): JourneyTicketEntity {
    var id: Int? = null
    var price: Float? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options (0 id, 1 price, 2 type) or -1 for any other
      // key. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> price = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object fails here with a missing-property error. An explicit JSON null
    // already failed inside the loop. Example: {"id":3,"price":2.5} throws for type.
    return JourneyTicketEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: JourneyTicketEntity?) {
    // Non-null adapter, so a null value throws instead of writing JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("price")
    floatAdapter.toJson(writer, value.price)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
