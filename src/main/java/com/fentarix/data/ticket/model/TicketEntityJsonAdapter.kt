/*
 * Converts between a JSON object and TicketEntity field by field. Reading walks the object once
 * and matches each name against a fixed option list. It keeps the values in local nullable
 * variables and builds the entity only after the object closes, so the required fields can be
 * checked together. Writing emits all fifteen names in one fixed order. Both directions use the
 * same per-type adapters, which are fetched from the Moshi instance once in the constructor and
 * reused for every call.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Takes the Moshi instance only to look up the helper adapters below; the instance itself is not
 * stored as a property.
 */
class TicketEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TicketEntity>() {
  /**
   * Order matters because selectName returns the position of the matched name in this list, so
   * "id" gives 0 and "price" gives 7, and the branches in fromJson depend on these positions. A
   * new field needs both a name appended here and a branch with the matching index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "passengerTypeId", "groupingId",
      "productId", "skuRef", "name", "label", "price", "availableFrom", "availableTo", "expiry",
      "purchasable", "ticketsProduct", "ticketsPassengerType", "ticketsGrouping")

  /**
   * One Int adapter serves all four id fields, and the nullable String adapter below serves all
   * five text fields. The last argument is the first property that uses each adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "skuRef")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "price")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "expiry")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "purchasable")

  private val nullableTicketsProductEntityAdapter: JsonAdapter<TicketsProductEntity?> =
      moshi.adapter(TicketsProductEntity::class.java, emptySet(), "ticketsProduct")

  private val nullableTicketsPassengerTypeEntityAdapter: JsonAdapter<TicketsPassengerTypeEntity?> =
      moshi.adapter(TicketsPassengerTypeEntity::class.java, emptySet(), "ticketsPassengerType")

  private val nullableTicketsGroupingEntityAdapter: JsonAdapter<TicketsGroupingEntity?> =
      moshi.adapter(TicketsGroupingEntity::class.java, emptySet(), "ticketsGrouping")

  /**
   * Capacity 34 equals the label length: 21 characters of prefix, 12 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TicketEntity").append(')') }

  /**
   * A required field whose JSON value is null fails at once, while a required field that never
   * appears fails only after endObject. If a name repeats, the later value replaces the earlier
   * one, because each branch just reassigns its local.
   */
  override fun fromJson(reader: JsonReader): TicketEntity {
    // Every local starts as null, even for non-null properties, so the checks after the loop can
    // tell an absent field from a present one.
    var id: Int? = null
    var passengerTypeId: Int? = null
    var groupingId: Int? = null
    var productId: Int? = null
    var skuRef: String? = null
    var name: String? = null
    var label: String? = null
    var price: Double? = null
    var availableFrom: String? = null
    var availableTo: String? = null
    var expiry: Long? = null
    var purchasable: Boolean? = null
    var ticketsProduct: TicketsProductEntity? = null
    var ticketsPassengerType: TicketsPassengerTypeEntity? = null
    var ticketsGrouping: TicketsGroupingEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          // Required fields reject an explicit JSON null as soon as it is read. For example,
          // {"id": null} throws here naming id, before any later field is looked at.
          0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
          1 -> passengerTypeId = intAdapter.fromJson(reader) ?: throw
              unexpectedNull("passengerTypeId", "passengerTypeId", reader)
          2 -> groupingId = intAdapter.fromJson(reader) ?: throw unexpectedNull("groupingId",
              "groupingId", reader)
          3 -> productId = intAdapter.fromJson(reader) ?: throw unexpectedNull("productId",
              "productId", reader)
          // Optional text fields accept null and stay null when the name is absent, so the two
          // cases cannot be told apart afterward.
          4 -> skuRef = nullableStringAdapter.fromJson(reader)
          5 -> name = nullableStringAdapter.fromJson(reader)
          6 -> label = nullableStringAdapter.fromJson(reader)
          7 -> price = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price",
              reader)
          8 -> availableFrom = nullableStringAdapter.fromJson(reader)
          9 -> availableTo = nullableStringAdapter.fromJson(reader)
          10 -> expiry = longAdapter.fromJson(reader) ?: throw unexpectedNull("expiry", "expiry",
              reader)
          11 -> purchasable = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("purchasable", "purchasable", reader)
          12 -> ticketsProduct = nullableTicketsProductEntityAdapter.fromJson(reader)
          13 -> ticketsPassengerType =
              nullableTicketsPassengerTypeEntityAdapter.fromJson(reader)
          14 -> ticketsGrouping =
              nullableTicketsGroupingEntityAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // skipValue also consumes nested objects or arrays under the unknown name, so extra
            // fields in the input are ignored whatever their shape.
            reader.skipValue()
          }
      }
    }
    // Runs after the loop so the reader is positioned past the closing brace for whatever reads
    // next.
    reader.endObject()
    // Arguments are checked in this order. Example: an object with every field except expiry
    // passes the loop, clears the checks for id through price, and throws at expiry.
    return TicketEntity(
        id = id ?: throw missingProperty("id", "id", reader),
        passengerTypeId = passengerTypeId ?: throw missingProperty("passengerTypeId", "passengerTypeId", reader),
        groupingId = groupingId ?: throw missingProperty("groupingId", "groupingId", reader),
        productId = productId ?: throw missingProperty("productId", "productId", reader),
        skuRef = skuRef,
        name = name,
        label = label,
        price = price ?: throw missingProperty("price", "price", reader),
        availableFrom = availableFrom,
        availableTo = availableTo,
        expiry = expiry ?: throw missingProperty("expiry", "expiry", reader),
        purchasable = purchasable ?: throw missingProperty("purchasable", "purchasable", reader),
        ticketsProduct = ticketsProduct,
        ticketsPassengerType = ticketsPassengerType,
        ticketsGrouping = ticketsGrouping
    )
  }

  /**
   * Output has all fifteen names in this order, independent of the order they had in any input.
   */
  override fun toJson(writer: JsonWriter, value: TicketEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("passengerTypeId")
    intAdapter.toJson(writer, value.passengerTypeId)
    writer.name("groupingId")
    intAdapter.toJson(writer, value.groupingId)
    writer.name("productId")
    intAdapter.toJson(writer, value.productId)
    writer.name("skuRef")
    nullableStringAdapter.toJson(writer, value.skuRef)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("price")
    doubleAdapter.toJson(writer, value.price)
    writer.name("availableFrom")
    nullableStringAdapter.toJson(writer, value.availableFrom)
    writer.name("availableTo")
    nullableStringAdapter.toJson(writer, value.availableTo)
    writer.name("expiry")
    longAdapter.toJson(writer, value.expiry)
    writer.name("purchasable")
    booleanAdapter.toJson(writer, value.purchasable)
    writer.name("ticketsProduct")
    // Nested values, including null, are handed to the nested adapters unchanged, so those
    // adapters decide how each one is written.
    nullableTicketsProductEntityAdapter.toJson(writer, value.ticketsProduct)
    writer.name("ticketsPassengerType")
    nullableTicketsPassengerTypeEntityAdapter.toJson(writer, value.ticketsPassengerType)
    writer.name("ticketsGrouping")
    nullableTicketsGroupingEntityAdapter.toJson(writer, value.ticketsGrouping)
    writer.endObject()
  }
}
