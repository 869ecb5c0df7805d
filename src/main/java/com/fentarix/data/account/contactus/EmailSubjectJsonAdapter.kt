/*
 * Converts between JSON objects and EmailSubject values through Moshi, reusing adapters fetched
 * once at construction. fromJson matches each key against the options table, skips unknown keys
 * together with their values, and builds the value after endObject. id and opcoId may be absent or
 * null, but subjectTitle must be present and non-null. toJson writes all three keys in a fixed
 * order.
 */
package com.fentarix.data.account.contactus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmailSubjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmailSubject>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "opcoId", "subjectTitle")

  /**
   * One Int? adapter serves both id and opcoId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      setOf(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "subjectTitle")

  public override fun toString(): String =
      buildString(34) {
      // The capacity of 34 equals the label's length: 21 prefix characters, 12 for the type name
      // and 1 for the closing parenthesis.
      append("GeneratedJsonAdapter(").append("EmailSubject").append(')') }

  public override fun fromJson(reader: JsonReader): EmailSubject {
    var id: Int? = null
    var opcoId: Int? = null
    var subjectTitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the later value overwrites the one read earlier.
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> opcoId = nullableIntAdapter.fromJson(reader)
        2 -> {
            subjectTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subjectTitle",
                "subjectTitle", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EmailSubject(
        id = id,
        opcoId = opcoId,
        subjectTitle = subjectTitle ?: throw Util.missingProperty("subjectTitle", "subjectTitle",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: EmailSubject?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("opcoId")
    nullableIntAdapter.toJson(writer, value.opcoId)
    writer.name("subjectTitle")
    stringAdapter.toJson(writer, value.subjectTitle)
    writer.endObject()
  }
}
