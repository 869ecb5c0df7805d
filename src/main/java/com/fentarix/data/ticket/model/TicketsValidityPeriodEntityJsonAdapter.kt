/*
 * Converts TicketsValidityPeriodEntity to and from JSON with Moshi. fromJson walks the object one
 * key at a time, matches each name against a fixed option list and hands the value to an adapter
 * for its type, then builds the entity once the object closes. toJson writes all ten properties in
 * a fixed order. The adapters are fetched from the Moshi instance once, at construction, and both
 * directions share them, so one string adapter serves all eight string fields.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TicketsValidityPeriodEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<TicketsValidityPeriodEntity>() {
  /**
   * The order here must match the when branches in fromJson, because selectName returns the
   * position of the matching key; reordering this list without the branches would store values in
   * the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "opcoId", "validityId",
      "recurringDays", "dateFrom", "timeFrom", "dateTo", "timeTo", "createdAt", "updatedAt")

  /**
   * The last argument only names the property in error reports; id is non-nullable, so fromJson
   * rejects a null from this adapter.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "opcoId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "validityId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "recurringDays")

  /**
   * Capacity 49 is the exact length: 21 characters of prefix, 27 of the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("TicketsValidityPeriodEntity").append(')') }

  override fun fromJson(reader: JsonReader): TicketsValidityPeriodEntity {
    // Every slot starts as null, so after the loop a missing key can be told apart from a present
    // one.
    var id: Long? = null
    var opcoId: Long? = null
    var validityId: Int? = null
    var recurringDays: String? = null
    var dateFrom: String? = null
    var timeFrom: String? = null
    var dateTo: String? = null
    var timeTo: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id fails here at once, while a key that is simply absent is
        // caught later by missingProperty; if a key repeats, the later value overwrites the
        // earlier one.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> opcoId = nullableLongAdapter.fromJson(reader)
        2 -> validityId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validityId",
            "validityId", reader)
        3 -> recurringDays = nullableStringAdapter.fromJson(reader)
        4 -> dateFrom = nullableStringAdapter.fromJson(reader)
        5 -> timeFrom = nullableStringAdapter.fromJson(reader)
        6 -> dateTo = nullableStringAdapter.fromJson(reader)
        7 -> timeTo = nullableStringAdapter.fromJson(reader)
        8 -> createdAt = nullableStringAdapter.fromJson(reader)
        9 -> updatedAt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":5,"validityId":2,"note":"x"} yields id 5 and validityId 2, leaves every other
    // field null and skips note; without validityId the same input throws instead.
    return TicketsValidityPeriodEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        opcoId = opcoId,
        validityId = validityId ?: throw Util.missingProperty("validityId", "validityId", reader),
        recurringDays = recurringDays,
        dateFrom = dateFrom,
        timeFrom = timeFrom,
        dateTo = dateTo,
        timeTo = timeTo,
        createdAt = createdAt,
        updatedAt = updatedAt
    )
  }

  /**
   * Writes keys in the same order as the options list; null optional values go to the writer as
   * JSON null, and the writer's own null setting decides whether they appear.
   */
  override fun toJson(writer: JsonWriter, value: TicketsValidityPeriodEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("opcoId")
    nullableLongAdapter.toJson(writer, value.opcoId)
    writer.name("validityId")
    intAdapter.toJson(writer, value.validityId)
    writer.name("recurringDays")
    nullableStringAdapter.toJson(writer, value.recurringDays)
    writer.name("dateFrom")
    nullableStringAdapter.toJson(writer, value.dateFrom)
    writer.name("timeFrom")
    nullableStringAdapter.toJson(writer, value.timeFrom)
    writer.name("dateTo")
    nullableStringAdapter.toJson(writer, value.dateTo)
    writer.name("timeTo")
    nullableStringAdapter.toJson(writer, value.timeTo)
    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, value.createdAt)
    writer.name("updatedAt")
    nullableStringAdapter.toJson(writer, value.updatedAt)
    writer.endObject()
  }
}
