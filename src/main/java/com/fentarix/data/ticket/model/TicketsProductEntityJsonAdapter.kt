/*
 * Converts TicketsProductEntity to and from a JSON object with Moshi. The constructor looks up one
 * delegate adapter per value type, and both directions reuse those adapters. fromJson matches each
 * key against a fixed option list, collects the values into locals and builds the entity once the
 * object closes. toJson writes every property under its key in declaration order. Nested variant,
 * validity and validity-period values go to whatever adapters Moshi supplies for those types.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class TicketsProductEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TicketsProductEntity>() {
  /**
   * The key positions here are the indices the when branches in fromJson test, so adding or
   * reordering a key means renumbering the matching branch; for example "duration" sits at index 5
   * and fills duration.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "label",
      "description", "quantity", "subscription", "duration", "durationType", "whenCanITravel",
      "ticketsVariant", "ticketsValidity", "ticketsValidityPeriods")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "productId")

  /**
   * Shared by label, description, durationType and whenCanITravel, even though it is looked up
   * under "label".
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  /**
   * Boxed Long adapter, so quantity and duration can hold null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "quantity")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "subscription")

  private val nullableTicketsVariantEntityAdapter: JsonAdapter<TicketsVariantEntity?> =
      moshi.adapter(TicketsVariantEntity::class.java, emptySet(), "ticketsVariant")

  private val nullableTicketsValidityEntityAdapter: JsonAdapter<TicketsValidityEntity?> =
      moshi.adapter(TicketsValidityEntity::class.java, emptySet(), "ticketsValidity")

  /**
   * Built from a parameterized List type, so each array element is read with the
   * TicketsValidityPeriodEntity adapter that Moshi resolves.
   */
  private val nullableListOfTicketsValidityPeriodEntityAdapter:
      JsonAdapter<List<TicketsValidityPeriodEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TicketsValidityPeriodEntity::class.java), emptySet(), "ticketsValidityPeriods")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TicketsProductEntity").append(')') }

  /**
   * Every value stays nullable until the end, so a required key that never appears can be reported
   * as missing. A repeated key overwrites the earlier value. An absent optional key and an
   * explicit null both give null.
   */
  public override fun fromJson(reader: JsonReader): TicketsProductEntity {
    var productId: Long? = null
    var label: String? = null
    var description: String? = null
    var quantity: Long? = null
    var subscription: Boolean? = null
    var duration: Long? = null
    var durationType: String? = null
    var whenCanITravel: String? = null
    var ticketsVariant: TicketsVariantEntity? = null
    var ticketsValidity: TicketsValidityEntity? = null
    var ticketsValidityPeriods: List<TicketsValidityPeriodEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A productId that is present but null fails here through unexpectedNull rather than
        // reaching the missing-property check.
        0 -> productId = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("productId", "productId", reader)

        1 -> label = nullableStringAdapter.fromJson(reader)

        2 -> description = nullableStringAdapter.fromJson(reader)

        3 -> quantity = nullableLongAdapter.fromJson(reader)

        4 -> subscription = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("subscription", "subscription", reader)

        5 -> duration = nullableLongAdapter.fromJson(reader)

        6 -> durationType = nullableStringAdapter.fromJson(reader)

        7 -> whenCanITravel = nullableStringAdapter.fromJson(reader)

        8 -> ticketsVariant = nullableTicketsVariantEntityAdapter.fromJson(reader)

        9 -> ticketsValidity = nullableTicketsValidityEntityAdapter.fromJson(reader)

        10 -> ticketsValidityPeriods =
            nullableListOfTicketsValidityPeriodEntityAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next key, whatever nested
          // structure the unknown value has.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after endObject, in argument order, so an object missing
    // both productId and subscription reports productId.
    return TicketsProductEntity(
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        label = label,
        description = description,
        quantity = quantity,
        subscription = subscription ?: throw Util.missingProperty("subscription", "subscription",
            reader),
        duration = duration,
        durationType = durationType,
        whenCanITravel = whenCanITravel,
        ticketsVariant = ticketsVariant,
        ticketsValidity = ticketsValidity,
        ticketsValidityPeriods = ticketsValidityPeriods
    )
  }

  public override fun toJson(writer: JsonWriter, value: TicketsProductEntity?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; the writer's serializeNulls setting
    // decides whether those null pairs appear in the output.
    writer.beginObject()
    writer.name("productId")
    longAdapter.toJson(writer, value.productId)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("quantity")
    nullableLongAdapter.toJson(writer, value.quantity)
    writer.name("subscription")
    booleanAdapter.toJson(writer, value.subscription)
    writer.name("duration")
    nullableLongAdapter.toJson(writer, value.duration)
    writer.name("durationType")
    nullableStringAdapter.toJson(writer, value.durationType)
    writer.name("whenCanITravel")
    nullableStringAdapter.toJson(writer, value.whenCanITravel)
    writer.name("ticketsVariant")
    nullableTicketsVariantEntityAdapter.toJson(writer, value.ticketsVariant)
    writer.name("ticketsValidity")
    nullableTicketsValidityEntityAdapter.toJson(writer, value.ticketsValidity)
    writer.name("ticketsValidityPeriods")
    nullableListOfTicketsValidityPeriodEntityAdapter.toJson(writer, value.ticketsValidityPeriods)
    writer.endObject()
  }
}
