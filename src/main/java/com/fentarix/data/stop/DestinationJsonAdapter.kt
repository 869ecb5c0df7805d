/*
 * Converts Destination to and from a JSON object that has a single required key, name. fromJson
 * reads through the whole object and skips any other keys. It then checks that name was seen.
 * toJson writes only that key.
 */
package com.fentarix.data.stop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DestinationJsonAdapter : JsonAdapter<Destination> {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String>

  public constructor(moshi: Moshi) : super() {
    this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "name") 
  }

  /**
   * 33 is the 21-character prefix, plus 11 for the class name, plus one closing parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Destination").append(')')
  }

  public override fun fromJson(reader: JsonReader): Destination {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
    when (reader.selectName(options)) {
    0 ->
        {
          // A name given as JSON null throws here. A repeated name key overwrites the earlier one.
          name = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("name", "name", reader)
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
    // An object without a name key, such as {}, throws here once the closing brace has been read.
    return Destination(
        name = name ?: throw 
        Util.missingProperty("name", "name", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value: Destination?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
