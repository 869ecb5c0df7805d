/*
 * Converts PersistableTicketsValidityPeriod to and from a JSON object with six keys. Only
 * validityId is required; the five string fields share one nullable String adapter because they
 * have the same type. Reading fills nullable locals as names appear, in any order, and constructs
 * the object after the object ends, where a missing validityId is caught.
 */
package com.fentarix.data.ticket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PersistableTicketsValidityPeriodJsonAdapter(moshi: Moshi) :
    JsonAdapter<PersistableTicketsValidityPeriod>() {
  /**
   * The position of each name is the index selectName returns, so the when branches depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("validityId", "recurringDays",
      "dateFrom", "timeFrom", "dateTo", "timeTo")

  /**
   * javaPrimitiveType makes validityId go through the primitive int adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "validityId")

  /**
   * The field name given here does not restrict use; this one adapter reads and writes all five
   * string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "recurringDays")

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("PersistableTicketsValidityPeriod").append(')') }

  public override fun fromJson(reader: JsonReader): PersistableTicketsValidityPeriod {
    var validityId: Int? = null
    var recurringDays: String? = null
    var dateFrom: String? = null
    var timeFrom: String? = null
    var dateTo: String? = null
    var timeTo: String? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped with their values instead of failing.
          reader.skipValue()
        }
        // A JSON null for validityId fails at once; a missing key fails only at construction.
        0 -> validityId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validityId",
            "validityId", reader)
        // Absent and null strings both stay null.
        1 -> recurringDays = nullableStringAdapter.fromJson(reader)
        2 -> dateFrom = nullableStringAdapter.fromJson(reader)
        3 -> timeFrom = nullableStringAdapter.fromJson(reader)
        4 -> dateTo = nullableStringAdapter.fromJson(reader)
        5 -> timeTo = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // For {"validityId":3} this yields id 3 with all five strings null.
    return PersistableTicketsValidityPeriod(
        validityId = validityId ?: throw Util.missingProperty("validityId", "validityId", reader),
        recurringDays = recurringDays,
        dateFrom = dateFrom,
        timeFrom = timeFrom,
        dateTo = dateTo,
        timeTo = timeTo)
  }

  public override fun toJson(writer: JsonWriter, value: PersistableTicketsValidityPeriod?) {
    // Null input throws; nullSafe is needed to write a null value.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("validityId")
    intAdapter.toJson(writer, value.validityId)
    writer.name("recurringDays")
    // Every name is written even when its value is null, and the nullable adapter writes that
    // null.
    nullableStringAdapter.toJson(writer, value.recurringDays)
    writer.name("dateFrom")
    nullableStringAdapter.toJson(writer, value.dateFrom)
    writer.name("timeFrom")
    nullableStringAdapter.toJson(writer, value.timeFrom)
    writer.name("dateTo")
    nullableStringAdapter.toJson(writer, value.dateTo)
    writer.name("timeTo")
    nullableStringAdapter.toJson(writer, value.timeTo)
    writer.endObject()
  }
}
