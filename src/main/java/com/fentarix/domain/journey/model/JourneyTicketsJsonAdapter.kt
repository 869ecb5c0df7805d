/*
 * Maps JourneyTickets to and from JSON, with two required list fields and an optional text. Moshi
 * builds the list adapters for List<Int> and List<PreferredTicket>, and the second one decodes
 * each element through PreferredTicket's own adapter. fromJson rejects a null for either list at
 * once and a missing list after the object ends, and it skips unknown keys. toJson writes the
 * three keys in order.
 */
package com.fentarix.domain.journey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JourneyTicketsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JourneyTickets>() {
  private val options: JsonReader.Options = JsonReader.Options.of("validTicketIds",
      "preferredTicketIds", "ticketText")

  /**
   * javaObjectType gives the boxed Integer, because a generic List type argument cannot be the
   * primitive int.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Int::class.javaObjectType), emptySet(), "validTicketIds")

  /**
   * Each element of preferredTicketIds is a JSON object decoded as a PreferredTicket with an id
   * and a price.
   */
  private val listOfPreferredTicketAdapter: JsonAdapter<List<PreferredTicket>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PreferredTicket::class.java),
          emptySet(), "preferredTicketIds")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "ticketText")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("JourneyTickets").append(')') }

  /**
   * An empty JSON array is accepted for either list; only null or absence fails. For example,
   * {"validTicketIds":[]} throws missingProperty for preferredTicketIds.
   */
  override fun fromJson(reader: JsonReader): JourneyTickets {
    var validTicketIds: List<Int>? = null
    var preferredTicketIds: List<PreferredTicket>? = null
    var ticketText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          validTicketIds = listOfIntAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("validTicketIds", "validTicketIds", reader)
        }
        1 -> {
          preferredTicketIds = listOfPreferredTicketAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("preferredTicketIds", "preferredTicketIds", reader)
        }
        // ticketText has no null check, so both null and absence leave it null.
        2 -> ticketText = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JourneyTickets(
        validTicketIds = validTicketIds ?: throw Util.missingProperty("validTicketIds",
            "validTicketIds", reader),
        preferredTicketIds = preferredTicketIds ?: throw Util.missingProperty("preferredTicketIds",
            "preferredTicketIds", reader),
        ticketText = ticketText
    )
  }

  override fun toJson(writer: JsonWriter, value: JourneyTickets?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("validTicketIds")
    listOfIntAdapter.toJson(writer, value.validTicketIds)
    writer.name("preferredTicketIds")
    listOfPreferredTicketAdapter.toJson(writer, value.preferredTicketIds)
    writer.name("ticketText")
    nullableStringAdapter.toJson(writer, value.ticketText)
    writer.endObject()
  }
}
