/*
 * Converts between JSON objects and Holiday values through Moshi. Every property is nullable, so
 * fromJson never throws because a key is missing or null. Each property stays null unless its key
 * appears, and unknown keys are skipped with their values. The String? adapter is shared by all
 * five text properties and the Int? adapter by id and opcoId; both are fetched once at
 * construction. toJson writes all seven keys in the order of the options table.
 */
package com.fentarix.data.account.contactus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HolidayJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Holiday>() {
  /**
   * Each name's position is the index selectName returns, matching branches 0 to 6 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "id", "opcoId", "name",
      "timeFrom", "timeTo", "description")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      setOf(), "date")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      setOf(), "id")

  public override fun toString(): String = buildString(29) {
      // The capacity of 29 is the label's exact length: 21 prefix characters, 7 for the type name
      // and 1 for the closing parenthesis.
      append("GeneratedJsonAdapter(").append("Holiday").append(')') }

  public override fun fromJson(reader: JsonReader): Holiday {
    var date: String? = null
    var id: Int? = null
    var opcoId: Int? = null
    var name: String? = null
    var timeFrom: String? = null
    var timeTo: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the later value overwrites the one read earlier.
        0 -> date = nullableStringAdapter.fromJson(reader)
        1 -> id = nullableIntAdapter.fromJson(reader)
        2 -> opcoId = nullableIntAdapter.fromJson(reader)
        3 -> name = nullableStringAdapter.fromJson(reader)
        4 -> timeFrom = nullableStringAdapter.fromJson(reader)
        5 -> timeTo = nullableStringAdapter.fromJson(reader)
        6 -> description = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Holiday(
        date = date,
        id = id,
        opcoId = opcoId,
        name = name,
        timeFrom = timeFrom,
        timeTo = timeTo,
        description = description
    )
  }

  public override fun toJson(writer: JsonWriter, value: Holiday?) {
    // The whole Holiday must be non-null, even though every property inside it may be null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    nullableStringAdapter.toJson(writer, value.date)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("opcoId")
    nullableIntAdapter.toJson(writer, value.opcoId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("timeFrom")
    nullableStringAdapter.toJson(writer, value.timeFrom)
    writer.name("timeTo")
    nullableStringAdapter.toJson(writer, value.timeTo)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.endObject()
  }
}
