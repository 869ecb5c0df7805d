/*
 * Reads and writes BusResponse JSON for Moshi. fromJson collects each known field into locals,
 * creates a BusResponse with its no-arg constructor, and overwrites only the properties the JSON
 * supplied. Absent properties keep their initial values. The two list fields track presence with
 * flags because null is a legal value for them, while the boolean and the int use null to mean
 * "not seen". toJson writes all four names.
 */
package com.fentarix.data.bus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BusResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BusResponse>() {
  /**
   * Matches on "isSuccess", not "success", so the Gson name on the property plays no part here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "errors", "isSuccess",
      "statusCode")

  private val nullableListOfBusEntityAdapter: JsonAdapter<List<BusEntity>?> =
      moshi.adapter<List<BusEntity>?>(Types.newParameterizedType(List::class.java,
      BusEntity::class.java), emptySet(), "data")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "errors")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isSuccess")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "statusCode")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BusResponse").append(')') }

  override fun fromJson(reader: JsonReader): BusResponse {
    var data: List<BusEntity>? = null
    var errors: List<String>? = null
    var isSuccess: Boolean? = null
    var statusCode: Int? = null
    // The flags are needed because a JSON null for a list must still be assigned, and the local
    // alone cannot tell an absent key from a null one.
    var dataIsSet = false
    var errorsIsSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableListOfBusEntityAdapter.fromJson(reader)
          dataIsSet = true
        }
        1 -> {
          errors = nullableListOfStringAdapter.fromJson(reader)
          errorsIsSet = true
        }
        // A JSON null for the non-null boolean or int throws instead of keeping the default.
        2 -> isSuccess = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSuccess",
            "isSuccess", reader)

        3 -> statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode",
            "statusCode", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = BusResponse().apply {
      this.data = if (dataIsSet) data else this.data
      this.errors = if (errorsIsSet) errors else this.errors
      // The elvis works because the local stays null only when the key was missing. Example:
      // {"statusCode":404} yields isSuccess false, statusCode 404, and null data and errors.
      this.isSuccess = isSuccess ?: this.isSuccess
      this.statusCode = statusCode ?: this.statusCode
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: BusResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfBusEntityAdapter.toJson(writer, value.data)
    writer.name("errors")
    nullableListOfStringAdapter.toJson(writer, value.errors)
    writer.name("isSuccess")
    booleanAdapter.toJson(writer, value.isSuccess)
    writer.name("statusCode")
    intAdapter.toJson(writer, value.statusCode)
    writer.endObject()
  }
}
