/*
 * Converts DepartureAndArrivalTimes to and from a JSON object with four time keys. One
 * LocalDateTime adapter, taken from the Moshi instance in the constructor, reads and writes all
 * four fields, so the format of the time text depends entirely on that adapter. Every field is
 * optional: fromJson never throws for an absent key or an explicit null, and unknown keys are
 * skipped. toJson passes each of the four keys to the writer in a fixed order.
 */
package com.fentarix.data.stop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.threeten.bp.LocalDateTime

public class DepartureAndArrivalTimesJsonAdapter : JsonAdapter<DepartureAndArrivalTimes> {
  /**
   * Each name's index in this list is the branch number that fromJson matches. Renaming or
   * reordering an entry must be matched in the when block.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("aimedArrivalTimeUTC",
      "expectedArrivalTimeUTC", "aimedDepartureTimeUTC", "expectedDepartureTimeUTC")

  /**
   * A single adapter serves all four properties because they share one type. The last argument of
   * the lookup only names a property for error messages.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?>

  public constructor(moshi: Moshi) : super() {
    this.nullableLocalDateTimeAdapter = moshi.adapter(LocalDateTime::class.java, emptySet(),
        "aimedArrivalTimeUTC") 
  }

  /**
   * 46 is 21 characters of prefix, plus 24 for the class name, plus the closing parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("DepartureAndArrivalTimes").append(')')
  }

  public override fun fromJson(reader: JsonReader): DepartureAndArrivalTimes? {
    var aimedArrivalTimeUTC: LocalDateTime? = null
    var expectedArrivalTimeUTC: LocalDateTime? = null
    var aimedDepartureTimeUTC: LocalDateTime? = null
    var expectedDepartureTimeUTC: LocalDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
    when (reader.selectName(options)) {
    0 ->
        {
          // Whatever the LocalDateTime adapter returns, null included, is stored unchanged. A
          // repeated key keeps its last value.
          aimedArrivalTimeUTC = nullableLocalDateTimeAdapter.fromJson(reader)
        }
    1 ->
        {
          expectedArrivalTimeUTC = nullableLocalDateTimeAdapter.fromJson(reader)
        }
    2 ->
        {
          aimedDepartureTimeUTC = nullableLocalDateTimeAdapter.fromJson(reader)
        }
    3 ->
        {
          expectedDepartureTimeUTC = nullableLocalDateTimeAdapter.fromJson(reader)
        }
    -1 ->
        {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
    }
    }
    reader.endObject()
    // If a key never appeared, its field is left at null. An empty object {} therefore yields an
    // instance whose four times are all null.
    return DepartureAndArrivalTimes(
        aimedArrivalTimeUTC = aimedArrivalTimeUTC,
        expectedArrivalTimeUTC = expectedArrivalTimeUTC,
        aimedDepartureTimeUTC = aimedDepartureTimeUTC,
        expectedDepartureTimeUTC = expectedDepartureTimeUTC
        )
  }

  public override fun toJson(writer: JsonWriter, value: DepartureAndArrivalTimes?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null. With the writer's serializeNulls setting
    // off, Moshi drops the name of a null value, so that key does not appear in the output.
    writer.beginObject()
    writer.name("aimedArrivalTimeUTC")
    nullableLocalDateTimeAdapter.toJson(writer, value.aimedArrivalTimeUTC)
    writer.name("expectedArrivalTimeUTC")
    nullableLocalDateTimeAdapter.toJson(writer, value.expectedArrivalTimeUTC)
    writer.name("aimedDepartureTimeUTC")
    nullableLocalDateTimeAdapter.toJson(writer, value.aimedDepartureTimeUTC)
    writer.name("expectedDepartureTimeUTC")
    nullableLocalDateTimeAdapter.toJson(writer, value.expectedDepartureTimeUTC)
    writer.endObject()
  }
}
