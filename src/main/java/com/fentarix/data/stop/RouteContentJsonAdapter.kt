/*
 * Converts RouteContent to and from JSON, using the short keys et and vm for the stops and
 * routeInfo properties. The constructor gets three adapters from Moshi: a list adapter for
 * RouteStop, a RouteInfo adapter and a LocalDateTime adapter. fromJson decodes each nested value
 * by delegating to these adapters and then checks that both required fields were seen. Errors name
 * both the property and its JSON key, for example stops together with et.
 */
package com.fentarix.data.stop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime

public class RouteContentJsonAdapter : JsonAdapter<RouteContent> {
  /**
   * These are JSON key names, not property names, and their order gives the branch indexes 0, 1
   * and 2 that fromJson uses.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("et", "vm", "timeUtc")

  private val listOfRouteStopAdapter: JsonAdapter<List<RouteStop>>

  private val nullableRouteInfoAdapter: JsonAdapter<RouteInfo?>

  private val localDateTimeAdapter: JsonAdapter<LocalDateTime>

  public constructor(moshi: Moshi) : super() {
    // The parameterized type makes Moshi decode a JSON array whose elements pass one by one
    // through the RouteStop adapter.
    this.listOfRouteStopAdapter = moshi.adapter(Types.newParameterizedType(List::class.java,
        RouteStop::class.java), emptySet(), "stops") 
    this.nullableRouteInfoAdapter = moshi.adapter(RouteInfo::class.java, emptySet(), "routeInfo")
        
    this.localDateTimeAdapter = moshi.adapter(LocalDateTime::class.java, emptySet(), "timeUtc") 
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RouteContent").append(')')
  }

  public override fun fromJson(reader: JsonReader): RouteContent {
    var stops: List<RouteStop>? = null
    var routeInfo: RouteInfo? = null
    var timeUtc: LocalDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
    when (reader.selectName(options)) {
    0 ->
        {
          // An empty array is accepted as an empty list, and only an explicit null throws.
          stops = listOfRouteStopAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("stops", "et", reader)
        }
    1 ->
        {
          // If vm is absent or explicit null, routeInfo stays null. Neither case is treated as an
          // error.
          routeInfo = nullableRouteInfoAdapter.fromJson(reader)
        }
    2 ->
        {
          timeUtc = localDateTimeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("timeUtc", "timeUtc", reader)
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
    // The stops check runs first, so an object that lacks both et and timeUtc reports et as
    // missing.
    return RouteContent(
        stops = stops ?: throw 
        Util.missingProperty("stops", "et", reader),
        routeInfo = routeInfo,
        timeUtc = timeUtc ?: throw Util.missingProperty("timeUtc", "timeUtc", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value: RouteContent?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("et")
    listOfRouteStopAdapter.toJson(writer, value.stops)
    writer.name("vm")
    // A null routeInfo is still handed to the writer under vm, and the writer's serializeNulls
    // setting decides whether that key shows up.
    nullableRouteInfoAdapter.toJson(writer, value.routeInfo)
    writer.name("timeUtc")
    localDateTimeAdapter.toJson(writer, value.timeUtc)
    writer.endObject()
  }
}
