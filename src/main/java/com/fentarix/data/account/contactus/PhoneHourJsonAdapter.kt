/*
 * Converts between JSON objects and PhoneHour values through Moshi, reusing one String? adapter
 * for day, timeFrom and timeTo and one Int? adapter for id and opcoId. fromJson reads keys in any
 * order, leaves absent ones null and skips unknown keys with their values, so a missing or null
 * key never makes it throw. toJson writes all five keys in the options order and refuses a null
 * PhoneHour.
 */
package com.fentarix.data.account.contactus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PhoneHourJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PhoneHour>() {
  /**
   * selectName returns the index of the matched name in this list, which must line up with
   * branches 0 to 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("day", "id", "opcoId", "timeFrom",
      "timeTo")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      setOf(), "day")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      setOf(), "id")

  public override fun toString(): String = buildString(31) {
      // The capacity of 31 equals 21 prefix characters, 9 for the type name and 1 for the closing
      // parenthesis.
      append("GeneratedJsonAdapter(").append("PhoneHour").append(')') }

  public override fun fromJson(reader: JsonReader): PhoneHour {
    var day: String? = null
    var id: Int? = null
    var opcoId: Int? = null
    var timeFrom: String? = null
    var timeTo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> day = nullableStringAdapter.fromJson(reader)
        1 -> id = nullableIntAdapter.fromJson(reader)
        2 -> opcoId = nullableIntAdapter.fromJson(reader)
        3 -> timeFrom = nullableStringAdapter.fromJson(reader)
        4 -> timeTo = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PhoneHour(
        day = day,
        id = id,
        opcoId = opcoId,
        timeFrom = timeFrom,
        timeTo = timeTo
    )
  }

  public override fun toJson(writer: JsonWriter, value: PhoneHour?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("day")
    nullableStringAdapter.toJson(writer, value.day)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("opcoId")
    nullableIntAdapter.toJson(writer, value.opcoId)
    writer.name("timeFrom")
    nullableStringAdapter.toJson(writer, value.timeFrom)
    writer.name("timeTo")
    nullableStringAdapter.toJson(writer, value.timeTo)
    writer.endObject()
  }
}
