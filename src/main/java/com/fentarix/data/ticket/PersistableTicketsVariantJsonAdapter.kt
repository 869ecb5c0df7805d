/*
 * Converts PersistableTicketsVariant to and from a JSON object with four required fields. fromJson
 * matches each name by its position in options, holds each value in a nullable local, and builds
 * the object only after the closing brace, so the key order in the input does not matter. toJson
 * writes the same four keys in a fixed order. One Int adapter serves both variantId and duration,
 * and one String adapter serves both label and durationType.
 */
package com.fentarix.data.ticket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PersistableTicketsVariantJsonAdapter(moshi: Moshi) : JsonAdapter<PersistableTicketsVariant>() {
  /**
   * The index of each name here is the branch number in fromJson's when, so reordering these
   * strings without the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("variantId", "label",
      "duration", "durationType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "variantId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PersistableTicketsVariant").append(')')
  }

  public override fun fromJson(reader: JsonReader): PersistableTicketsVariant {
    var variantId: Int? = null
    var label: String? = null
    var duration: Int? = null
    var durationType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the input do
          // not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val _tmp = intAdapter.fromJson(reader)
          // This rejects an explicit JSON null. An absent key is caught later, when the object is
          // built.
          if (_tmp == null) {
              val _exception = Util.unexpectedNull("variantId", "variantId", reader)
              throw (_exception)
          } else {
            variantId = _tmp
          }
        }
        1 -> {
          val _tmp = stringAdapter.fromJson(reader)
          if (_tmp == null) {
              val _exception = Util.unexpectedNull("label", "label", reader)
              throw (_exception)
          } else {
            label = _tmp
          }
        }
        2 -> {
          val _tmp = intAdapter.fromJson(reader)
          if (_tmp == null) {
              val _exception = Util.unexpectedNull("duration", "duration", reader)
              throw (_exception)
          } else {
            duration = _tmp
          }
        }
        3 -> {
          val _tmp = stringAdapter.fromJson(reader)
          if (_tmp == null) {
              val _exception = Util.unexpectedNull("durationType", "durationType", reader)
              throw (_exception)
          } else {
            durationType = _tmp
          }
        }
      }
    }
    reader.endObject()
    // A missing key throws missingProperty. For example, {"variantId":1,"label":"x","duration":30}
    // fails on durationType. When a key repeats, its last value wins.
    var _result = PersistableTicketsVariant(
        variantId = variantId ?: throw Util.missingProperty("variantId", "variantId", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
        durationType = durationType ?: throw Util.missingProperty("durationType", "durationType", reader)
    )
    return _result
  }

  public override fun toJson(writer: JsonWriter, value_: PersistableTicketsVariant?) {
    // To write a nullable value, callers must wrap this adapter with nullSafe().
    if (value_ == null) {
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("variantId")
    intAdapter.toJson(writer, value_.variantId)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("duration")
    intAdapter.toJson(writer, value_.duration)
    writer.name("durationType")
    stringAdapter.toJson(writer, value_.durationType)
    writer.endObject()
  }
}
