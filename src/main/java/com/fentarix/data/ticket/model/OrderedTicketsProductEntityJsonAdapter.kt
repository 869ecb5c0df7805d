/*
 * Reads and writes OrderedTicketsProductEntity as JSON with Moshi. Nested variant, validity and
 * validity-period values go to adapters obtained from the same Moshi instance, so those types need
 * adapters of their own. fromJson gathers each key into a local nullable variable and skips
 * unknown keys. It builds the entity only after endObject and requires productId, subscription,
 * whenCanITravel, ticketsVariant and ticketsValidity to be present and non-null. toJson emits all
 * eleven keys in declaration order.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderedTicketsProductEntityJsonAdapter(moshi: Moshi) : JsonAdapter<OrderedTicketsProductEntity>() {
  /**
   * The eleven names are indexed 0 to 10 in this order, and the when in fromJson relies on those
   * indices, so keep both in step when adding or reordering keys.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "label",
      "description","quantity", "subscription", "whenCanITravel", "passengerCount",
      "position", "ticketsVariant", "ticketsValidity", "ticketsValidityPeriods")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "productId")

  /**
   * label and description share this adapter, and quantity, passengerCount and position share
   * nullableIntAdapter, since each of those fields accepts null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "quantity")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "subscription")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "whenCanITravel")

  private val orderedTicketsVariantEntityAdapter: JsonAdapter<OrderedTicketsVariantEntity> =
      moshi.adapter(OrderedTicketsVariantEntity::class.java, emptySet(), "ticketsVariant")

  private val orderedTicketsValidityEntityAdapter: JsonAdapter<OrderedTicketsValidityEntity> =
      moshi.adapter(OrderedTicketsValidityEntity::class.java, emptySet(), "ticketsValidity")

  /**
   * Built from a parameterized List type, so Moshi supplies a list adapter that sends each element
   * through the OrderedTicketsValidityPeriodEntity adapter. A JSON null gives a null list rather
   * than an empty one.
   */
  private val nullableListOfOrderedTicketsValidityPeriodEntityAdapter:
      JsonAdapter<List<OrderedTicketsValidityPeriodEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          OrderedTicketsValidityPeriodEntity::class.java), emptySet(), "ticketsValidityPeriods")

  override fun toString(): String {
    // 49 is 21 characters of prefix, 27 of the class name and 1 closing parenthesis.
    val result = StringBuilder(49)
    result.append("GeneratedJsonAdapter(").append("OrderedTicketsProductEntity")
        .append(')')
    return result.toString()
  }

  override fun fromJson(reader: JsonReader): OrderedTicketsProductEntity {
    reader.beginObject()
    var productId: Int? = null
    var label: String? = null
    var description: String? = null
    var quantity: Int? = null
    var subscription: Boolean? = null
    var whenCanITravel: String? = null
    var passengerCount: Int? = null
    var position: Int? = null
    var ticketsVariant: OrderedTicketsVariantEntity? = null
    var ticketsValidity: OrderedTicketsValidityEntity? = null
    var ticketsValidityPeriods: List<OrderedTicketsValidityPeriodEntity>? = null
    // Example: an object with only productId 3, subscription false, whenCanITravel "x",
    // ticketsVariant and ticketsValidity passes, leaving label, quantity and the periods null.
    // Leaving out ticketsVariant throws missingProperty after the loop.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> productId = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("productId", "productId", reader)
        1 -> label = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> quantity = nullableIntAdapter.fromJson(reader)
        // A JSON null for subscription fails here instead of defaulting to false, because the
        // field is a non-null Boolean.
        4 -> subscription = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("subscription", "subscription", reader)
        5 -> whenCanITravel = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("whenCanITravel", "whenCanITravel", reader)
        6 -> passengerCount = nullableIntAdapter.fromJson(reader)
        7 -> position = nullableIntAdapter.fromJson(reader)
        // The nested adapters consume their whole object before control returns, so the reader is
        // left at the next name.
        8 -> ticketsVariant = orderedTicketsVariantEntityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ticketsVariant", "ticketsVariant", reader)
        9 -> ticketsValidity = orderedTicketsValidityEntityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ticketsValidity", "ticketsValidity", reader)
        10 -> ticketsValidityPeriods =
            nullableListOfOrderedTicketsValidityPeriodEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched key in place, so skipName consumes it first and
          // skipValue then discards its value, including whole nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Optional locals pass straight through, so an absent key and an explicit null produce the
    // same entity.
    return OrderedTicketsProductEntity(
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        label =  label,
        description = description,
        quantity =  quantity,
        subscription = subscription ?: throw Util.missingProperty("subscription", "subscription",
            reader),
        whenCanITravel = whenCanITravel ?: throw Util.missingProperty("whenCanITravel",
            "whenCanITravel", reader),
        passengerCount = passengerCount,
        position = position,
        ticketsVariant = ticketsVariant ?: throw Util.missingProperty("ticketsVariant",
            "ticketsVariant", reader),
        ticketsValidity = ticketsValidity ?: throw Util.missingProperty("ticketsValidity",
            "ticketsValidity", reader),
        ticketsValidityPeriods = ticketsValidityPeriods
    )
  }

  override fun toJson(writer: JsonWriter, orderedTicketsProductEntity:
      OrderedTicketsProductEntity?) {
    // A null entity is refused; the message points to nullSafe, which wraps this adapter so that
    // it writes a JSON null.
    if (orderedTicketsProductEntity == null) {
      throw NullPointerException(
          "value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    intAdapter.toJson(writer, orderedTicketsProductEntity.productId)
    writer.name("label")
    nullableStringAdapter.toJson(writer, orderedTicketsProductEntity.label)
    writer.name("description")
    nullableStringAdapter.toJson(writer, orderedTicketsProductEntity.description)
    writer.name("quantity")
    nullableIntAdapter.toJson(writer, orderedTicketsProductEntity.quantity)
    writer.name("subscription")
    booleanAdapter.toJson(writer, orderedTicketsProductEntity.subscription)
    writer.name("whenCanITravel")
    stringAdapter.toJson(writer, orderedTicketsProductEntity.whenCanITravel)
    writer.name("passengerCount")
    nullableIntAdapter.toJson(writer, orderedTicketsProductEntity.passengerCount)
    writer.name("position")
    nullableIntAdapter.toJson(writer, orderedTicketsProductEntity.position)
    writer.name("ticketsVariant")
    orderedTicketsVariantEntityAdapter.toJson(writer, orderedTicketsProductEntity.ticketsVariant)
    writer.name("ticketsValidity")
    orderedTicketsValidityEntityAdapter.toJson(writer, orderedTicketsProductEntity.ticketsValidity)
    writer.name("ticketsValidityPeriods")
    // A null list is written as a JSON null value, not as an empty array.
    nullableListOfOrderedTicketsValidityPeriodEntityAdapter.toJson(writer,
        orderedTicketsProductEntity.ticketsValidityPeriods)
    writer.endObject()
  }
}
