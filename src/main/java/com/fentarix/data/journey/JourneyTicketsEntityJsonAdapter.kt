/*
 * Reads and writes JourneyTicketsEntity as a JSON object with keys preferredTickets and
 * validTicketIds, handing both lists to Moshi adapters built for their parameterized types.
 * preferredTickets must be present and non-null. validTicketIds may be absent or null, and both
 * cases yield null. Unknown keys are skipped, and a repeated key keeps its last value.
 */
package com.fentarix.data.journey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JourneyTicketsEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JourneyTicketsEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("preferredTickets", "validTicketIds")

  private val listOfJourneyTicketEntityAdapter: JsonAdapter<List<JourneyTicketEntity>> =
      moshi.adapter<List<JourneyTicketEntity>>(Types.newParameterizedType(List::class.java,
      JourneyTicketEntity::class.java), emptySet(), "preferredTickets")

  /**
   * javaObjectType supplies the boxed Integer class, because generic list elements cannot be
   * primitive ints.
   */
  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter<List<Int>?>(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "validTicketIds")

  /**
   * The capacity of 42 is exactly the length of the built text: 21 plus 20 plus 1 characters.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("JourneyTicketsEntity").append(')') }

  public override fun fromJson(reader: JsonReader): JourneyTicketsEntity {
    var preferredTickets: List<JourneyTicketEntity>? = null
    var validTicketIds: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> preferredTickets = listOfJourneyTicketEntityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("preferredTickets", "preferredTickets", reader)
        // Unlike index 0, there is no null check here, because the field accepts null.
        1 -> validTicketIds = nullableListOfIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"preferredTickets":[]} gives an empty preferred list and null validTicketIds,
    // while input that omits preferredTickets throws a missing-property error.
    return JourneyTicketsEntity(
        preferredTickets = preferredTickets ?: throw Util.missingProperty("preferredTickets",
            "preferredTickets", reader),
        validTicketIds = validTicketIds
    )
  }

  public override fun toJson(writer: JsonWriter, value: JourneyTicketsEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("preferredTickets")
    listOfJourneyTicketEntityAdapter.toJson(writer, value.preferredTickets)
    writer.name("validTicketIds")
    // A null list is passed straight to the nullable adapter rather than skipping the key.
    nullableListOfIntAdapter.toJson(writer, value.validTicketIds)
    writer.endObject()
  }
}
