/*
 * Moshi adapter for PersistableVariantAndValidity that nests the variant, validity and period-list
 * adapters taken from the same Moshi instance. duration, durationType and ticketsValidityPeriods
 * may be null or absent and then stay null. ticketsVariant and ticketsValidity must be present and
 * non-null. fromJson collects fields into locals and builds the object after endObject, and toJson
 * writes all five keys in a fixed order.
 */
package com.fentarix.data.ticket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PersistableVariantAndValidityJsonAdapter(moshi: Moshi) :
    JsonAdapter<PersistableVariantAndValidity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("duration",
      "durationType", "ticketsVariant", "ticketsValidity", "ticketsValidityPeriods")

  /**
   * javaObjectType asks for the boxed Integer adapter, which can return null for a JSON null. The
   * primitive int adapter cannot return null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "duration")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "durationType")

  private val persistableTicketsVariantAdapter:
      JsonAdapter<PersistableTicketsVariant> = moshi.adapter(PersistableTicketsVariant::class.java,
      emptySet(), "ticketsVariant")

  private val persistableTicketsValidityAdapter:
      JsonAdapter<PersistableTicketsValidity> = moshi.adapter(PersistableTicketsValidity::class.java,
      emptySet(), "ticketsValidity")

  /**
   * newParameterizedType builds List<PersistableTicketsValidityPeriod>, so each element is decoded
   * as that class rather than as a raw map.
   */
  private val nullableListOfPersistableTicketsValidityPeriodAdapter:
      JsonAdapter<List<PersistableTicketsValidityPeriod>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      PersistableTicketsValidityPeriod::class.java), emptySet(), "ticketsValidityPeriods")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("PersistableVariantAndValidity").append(')')
  }

  public override fun fromJson(reader: JsonReader): PersistableVariantAndValidity {
    var duration: Int? = null
    var durationType: String? = null
    var ticketsVariant: PersistableTicketsVariant? = null
    var ticketsValidity: PersistableTicketsValidity? = null
    var ticketsValidityPeriods: List<PersistableTicketsValidityPeriod>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // These nullable fields are assigned directly, so an explicit null is accepted and a
        // repeated key overwrites the earlier value.
        0 -> duration = nullableIntAdapter.fromJson(reader)
        1 -> durationType = nullableStringAdapter.fromJson(reader)
        2 -> {
          // The nested object is parsed by its own adapter, and any exception it throws passes
          // straight out of this method.
          val _tmp = persistableTicketsVariantAdapter.fromJson(reader)
          if (_tmp == null) {
              val _exception = Util.unexpectedNull("ticketsVariant", "ticketsVariant",
                  reader)
              throw (_exception)
          } else {
            ticketsVariant = _tmp
          }
        }
        3 -> {
          val _tmp = persistableTicketsValidityAdapter.fromJson(reader)
          if (_tmp == null) {
              val _exception = Util.unexpectedNull("ticketsValidity", "ticketsValidity",
                  reader)
              throw (_exception)
          } else {
            ticketsValidity = _tmp
          }
        }
        4 -> ticketsValidityPeriods =
            nullableListOfPersistableTicketsValidityPeriodAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // For example, {"ticketsVariant":{…},"ticketsValidity":{…}} builds an object with duration,
    // durationType and ticketsValidityPeriods all null. Leaving out either required key throws
    // missingProperty.
    var _result = PersistableVariantAndValidity(
        duration = duration,
        durationType = durationType,
        ticketsVariant = ticketsVariant ?: throw Util.missingProperty("ticketsVariant", "ticketsVariant",
            reader),
        ticketsValidity = ticketsValidity ?: throw Util.missingProperty("ticketsValidity", "ticketsValidity",
            reader),
        ticketsValidityPeriods = ticketsValidityPeriods
    )
    return _result
  }

  public override fun toJson(writer: JsonWriter, value_: PersistableVariantAndValidity?) {
    if (value_ == null) {
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name is written even when its value is null. Whether the key then appears in the output
    // depends on the writer's serializeNulls setting.
    writer.name("duration")
    nullableIntAdapter.toJson(writer, value_.duration)
    writer.name("durationType")
    nullableStringAdapter.toJson(writer, value_.durationType)
    writer.name("ticketsVariant")
    persistableTicketsVariantAdapter.toJson(writer, value_.ticketsVariant)
    writer.name("ticketsValidity")
    persistableTicketsValidityAdapter.toJson(writer, value_.ticketsValidity)
    writer.name("ticketsValidityPeriods")
    nullableListOfPersistableTicketsValidityPeriodAdapter.toJson(writer, value_.ticketsValidityPeriods)
    writer.endObject()
  }
}
