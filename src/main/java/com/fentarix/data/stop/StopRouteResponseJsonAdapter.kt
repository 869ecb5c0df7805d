/*
 * Reads and writes StopRouteResponse JSON, mapping the single key data onto the content property
 * through a RouteContent adapter taken from Moshi once at construction.
 */
package com.fentarix.data.stop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StopRouteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StopRouteResponse>() {
  /**
   * The only accepted key, so selectName returns 0 for data and -1 for anything else, which is
   * skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val routeContentAdapter: JsonAdapter<RouteContent> =
      moshi.adapter(RouteContent::class.java, emptySet(), "content")

  /**
   * 39 is the length of GeneratedJsonAdapter(StopRouteResponse): 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("StopRouteResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): StopRouteResponse {
    reader.beginObject()
    var content: RouteContent? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          content = routeContentAdapter.fromJson(reader)
          if (content == null) {
            // Errors name both the Kotlin property content and the JSON key data, so messages
            // point at the right field.
            throw Util.unexpectedNull("content", "data", reader)
          }
        }
      }
    }
    reader.endObject()
    if (content == null) {
      throw Util.missingProperty("content", "data", reader)
    }
    return StopRouteResponse(
        content = content
    )
  }

  override fun toJson(writer: JsonWriter, value: StopRouteResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    routeContentAdapter.toJson(writer, value.content)
    writer.endObject()
  }
}
