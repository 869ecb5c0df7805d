/*
 * Converts OrderedTicketsPassengerTypeEntity to and from JSON using Moshi streaming calls. The
 * three field adapters are looked up once from the Moshi instance and shared by both directions.
 * fromJson collects each key into a local nullable variable and builds the entity only after the
 * whole object is read. toJson writes the four keys in a fixed order.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderedTicketsPassengerTypeEntityJsonAdapter(moshi: Moshi) : JsonAdapter<OrderedTicketsPassengerTypeEntity>() {
  /**
   * selectName returns indices 0 (passengerTypeId) to 3 (position) in this order, and the when in
   * fromJson depends on them, so inserting a key shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("passengerTypeId", "label",
      "description", "position")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "passengerTypeId")

  /**
   * label and description share this adapter because both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "position")

  override fun toString(): String {
    // 55 is the exact length of the text built below: 21 characters of prefix, 33 of the class
    // name and 1 closing parenthesis.
    val result = StringBuilder(55)
    result.append("GeneratedJsonAdapter(").append("OrderedTicketsPassengerTypeEntity")
        .append(')')
    return result.toString()
  }

  override fun fromJson(reader: JsonReader): OrderedTicketsPassengerTypeEntity {
    reader.beginObject()
    var passengerTypeId: Int? = null
    var label: String? = null
    var description: String? = null
    var position: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so label "A" followed by label "B" yields
        // "B". An explicit JSON null for a required field fails here, while a missing key is
        // caught after the loop.
        0 -> passengerTypeId = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("passengerTypeId", "passengerTypeId", reader)
        1 -> label = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("label", "label", reader)
        2 -> description = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("description", "description", reader)
        3 -> position = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field that never appeared throws a missingProperty error naming it, but a missing
    // position simply stays null.
    return OrderedTicketsPassengerTypeEntity(
        passengerTypeId = passengerTypeId ?: throw Util.missingProperty("passengerTypeId",
            "passengerTypeId", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        position = position
    )
  }

  override fun toJson(writer: JsonWriter, OrderedTicketsPassengerTypeEntity:
      OrderedTicketsPassengerTypeEntity?) {
    // A null entity is refused; the message points to nullSafe, which wraps this adapter so that
    // it writes a JSON null instead.
    if (OrderedTicketsPassengerTypeEntity == null) {
      throw NullPointerException(
          "value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("passengerTypeId")
    intAdapter.toJson(writer, OrderedTicketsPassengerTypeEntity.passengerTypeId)
    writer.name("label")
    stringAdapter.toJson(writer, OrderedTicketsPassengerTypeEntity.label)
    writer.name("description")
    stringAdapter.toJson(writer, OrderedTicketsPassengerTypeEntity.description)
    writer.name("position")
    nullableIntAdapter.toJson(writer, OrderedTicketsPassengerTypeEntity.position)
    writer.endObject()
  }
}
