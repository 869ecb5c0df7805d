/*
 * Converts a Journey to and from a JSON object with ten named fields. Each field's value is
 * handled by a Moshi adapter that is looked up once, in the constructor. fromJson reads the fields
 * in any order into nullable locals and skips unknown names. It then builds the Journey and throws
 * if any field is absent or an explicit null. toJson writes all ten fields in one fixed order.
 */
package com.fentarix.domain.journey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime

/**
 * Moshi adapter for [Journey].
 */

class JourneyJsonAdapter(moshi: Moshi) : JsonAdapter<Journey>() {
  /**
   * The position of each name here is the index selectName returns, and the branches in fromJson
   * are keyed to those indices, so reordering names means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "startTime", "endTime",
      "startPoint", "endPoint", "duration", "distance", "polyline", "legs", "tickets")

  /**
   * One adapter serves id, duration and distance; the trailing name is just the first property
   * that uses it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet()
      , "id")

  /**
   * Shared by startTime and endTime.
   */
  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "startTime")

  /**
   * Shared by startPoint and endPoint.
   */
  private val journeyLocationAdapter: JsonAdapter<JourneyLocation> =
      moshi.adapter(JourneyLocation::class.java, emptySet(), "startPoint")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "polyline")

  /**
   * A parameterized type is built because List::class.java alone would drop the JourneyLeg element
   * type.
   */
  private val listOfJourneyLegAdapter: JsonAdapter<List<JourneyLeg>> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java, JourneyLeg::class.java),
          emptySet(), "legs")

  private val journeyTicketsAdapter: JsonAdapter<JourneyTickets> =
      moshi.adapter(JourneyTickets::class.java, emptySet(), "tickets")

  /**
   * The capacity of 29 equals the exact length of the returned text, so the builder never grows.
   */
  override fun toString(): String {
    return StringBuilder(29).append("GeneratedJsonAdapter(").append("Journey").append(')').toString()
  }

  override fun fromJson(reader: JsonReader): Journey {
    // After the loop, a null local means its key never appeared; a key that appears twice keeps
    // the later value.
    var id: Int? = null
    var startTime: LocalDateTime? = null
    var endTime: LocalDateTime? = null
    var startPoint: JourneyLocation? = null
    var endPoint: JourneyLocation? = null
    var duration: Int? = null
    var distance: Int? = null
    var polyline: String? = null
    var legs: List<JourneyLeg>? = null
    var tickets: JourneyTickets? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once via unexpectedNull, which is a separate error from
        // a missing key.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> startTime = localDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("startTime", "startTime", reader)
        2 -> endTime = localDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("endTime", "endTime", reader)
        3 -> startPoint = journeyLocationAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("startPoint", "startPoint", reader)
        4 -> endPoint = journeyLocationAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("endPoint", "endPoint", reader)
        5 -> duration = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("duration", "duration", reader)
        6 -> distance = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("distance", "distance", reader)
        7 -> polyline = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("polyline", "polyline", reader)
        8 -> legs = listOfJourneyLegAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("legs", "legs", reader)
        9 -> tickets = journeyTicketsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("tickets", "tickets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed too, or the next hasNext/selectName would start on the
          // skipped value instead of the next name.
          reader.skipValue()
        }
      }
    }
    // Reached only once hasNext is false; consumes the closing brace.
    reader.endObject()

    // Fields are checked in parameter order, so input holding only id and legs fails on startTime
    // first.
    return Journey(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        startTime = startTime ?: throw Util.missingProperty("startTime",
            "startTime",
            reader),
        endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
        startPoint = startPoint ?: throw Util.missingProperty("startPoint", "startPoint",
            reader),
        endPoint = endPoint ?: throw Util.missingProperty("endPoint", "endPoint", reader),
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
        distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
        polyline = polyline ?: throw Util.missingProperty("polyline", "polyline", reader),
        legs = legs ?: throw Util.missingProperty("legs", "legs", reader),
        tickets = tickets ?: throw Util.missingProperty("tickets", "tickets", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Journey?) {
    // Null journeys are rejected here; callers that need null output must wrap the adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output order is fixed by these calls, whatever order the fields had when read.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("startTime")
    localDateTimeAdapter.toJson(writer, value.startTime)
    writer.name("endTime")
    localDateTimeAdapter.toJson(writer, value.endTime)
    writer.name("startPoint")
    journeyLocationAdapter.toJson(writer, value.startPoint)
    writer.name("endPoint")
    journeyLocationAdapter.toJson(writer, value.endPoint)
    writer.name("duration")
    intAdapter.toJson(writer, value.duration)
    writer.name("distance")
    intAdapter.toJson(writer, value.distance)
    writer.name("polyline")
    stringAdapter.toJson(writer, value.polyline)
    writer.name("legs")
    listOfJourneyLegAdapter.toJson(writer, value.legs)
    writer.name("tickets")
    journeyTicketsAdapter.toJson(writer, value.tickets)
    writer.endObject()
  }
}
