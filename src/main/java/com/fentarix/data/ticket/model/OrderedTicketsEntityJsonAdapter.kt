/*
 * Reads and writes OrderedTicketsEntity as a JSON object with a single required data array,
 * passing each element to the OrderedTicketsCategoryEntity adapter that Moshi supplies. Any other
 * keys are skipped. A null data value fails with unexpectedNull, and an absent one fails with
 * missingProperty once the object is closed.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderedTicketsEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderedTicketsEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfOrderedTicketsCategoryEntityAdapter: JsonAdapter<List<OrderedTicketsCategoryEntity>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      OrderedTicketsCategoryEntity::class.java), emptySet(), "data")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("OrderedTicketsEntity").append(')') }

  override fun fromJson(reader: JsonReader): OrderedTicketsEntity {
    reader.beginObject()
    var data: List<OrderedTicketsCategoryEntity>? = null
    while (reader.hasNext()) {
      // Index 0 is data, the only entry in options; every other name yields -1.
      when (reader.selectName(options)) {
          0 -> data = listOfOrderedTicketsCategoryEntityAdapter.fromJson(reader) ?:
      		throw Util.unexpectedNull("data", "data", reader)
          -1 -> {
            // The unmatched name is still pending, so it is skipped before its value.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // An object like {} reaches here with data still null and throws, while {"data":[]} yields an
    // entity with an empty list.
    return OrderedTicketsEntity(
        data = data ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderedTicketsEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfOrderedTicketsCategoryEntityAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
