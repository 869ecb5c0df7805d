/*
 * Converts OrderedTicketsGroupingEntity to and from a JSON object with nine keys. fromJson gathers
 * each known key into a nullable local while skipping unknown ones. It constructs the entity once
 * the object is closed and throws missingProperty for any required key that never appeared. Values
 * pass through the Int and String adapters and a list adapter that hands each catalogue to Moshi's
 * OrderedTicketsCatalogueEntity adapter, all obtained once in the constructor. toJson emits the
 * nine keys in the same fixed order.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderedTicketsGroupingEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderedTicketsGroupingEntity>() {
  /**
   * Names are matched by position: groupingId is 0 and ticketsCatalogues is 8, matching the when
   * cases in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("groupingId", "categoryId",
      "label", "description", "areaMap", "areaDescription", "icon", "position", "ticketsCatalogues")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "groupingId")

  /**
   * Unlike the category adapter, here label and areaMap are the nullable strings, while
   * areaDescription and icon are required and go through stringAdapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val listOfOrderedTicketsCatalogueEntityAdapter:
      JsonAdapter<List<OrderedTicketsCatalogueEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      OrderedTicketsCatalogueEntity::class.java), emptySet(), "ticketsCatalogues")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("OrderedTicketsGroupingEntity").append(')') }

  override fun fromJson(reader: JsonReader): OrderedTicketsGroupingEntity {
    reader.beginObject()
    var groupingId: Int? = null
    var categoryId: Int? = null
    var label: String? = null
    var description: String? = null
    var areaMap: String? = null
    var areaDescription: String? = null
    var icon: String? = null
    var position: Int? = null
    var ticketsCatalogues: List<OrderedTicketsCatalogueEntity>? = null
    while (reader.hasNext()) {
      // If a key repeats, the later value replaces the earlier one.
      when (reader.selectName(options)) {
          0 -> groupingId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupingId",
              "groupingId", reader)
          1 -> categoryId = intAdapter.fromJson(reader)
      		?: throw Util.unexpectedNull("categoryId", "categoryId", reader)
          // An explicit null and a missing label both end up as null in the entity.
          2 -> label = nullableStringAdapter.fromJson(reader)
          3 -> description = stringAdapter.fromJson(reader)
      		?: throw Util.unexpectedNull("description", "description", reader)
          4 -> areaMap = nullableStringAdapter.fromJson(reader)
          // areaDescription and icon are required here even though the category entity lets them
          // be null, so a grouping sent with a null icon fails at this point even when the same
          // shape passes for a category.
          5 -> areaDescription = stringAdapter.fromJson(reader)
      		?: throw Util.unexpectedNull("areaDescription", "areaDescription", reader)
          6 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
              reader)
          7 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
              "position", reader)
          8 -> ticketsCatalogues = listOfOrderedTicketsCatalogueEntityAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("ticketsCatalogues", "ticketsCatalogues", reader)
          -1 -> {
            // selectName leaves unknown names pending, so the name is consumed first and then its
            // whole value, including nested objects or arrays.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // Example: an object holding every key except position reaches here with position still null
    // and throws missingProperty for position; a present but empty ticketsCatalogues array is
    // accepted as an empty list.
    return OrderedTicketsGroupingEntity(
        groupingId = groupingId ?: throw Util.missingProperty("groupingId", "groupingId", reader),
        categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
        label = label,
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        areaMap = areaMap,
        areaDescription = areaDescription ?: throw Util.missingProperty("areaDescription",
            "areaDescription", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader),
        ticketsCatalogues = ticketsCatalogues ?: throw
            Util.missingProperty("ticketsCatalogues", "ticketsCatalogues", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderedTicketsGroupingEntity?) {
    // Writing requires a non-null entity, and the keys are then written in the same order as
    // options.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupingId")
    intAdapter.toJson(writer, value.groupingId)
    writer.name("categoryId")
    intAdapter.toJson(writer, value.categoryId)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("areaMap")
    nullableStringAdapter.toJson(writer, value.areaMap)
    writer.name("areaDescription")
    stringAdapter.toJson(writer, value.areaDescription)
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("position")
    intAdapter.toJson(writer, value.position)
    writer.name("ticketsCatalogues")
    listOfOrderedTicketsCatalogueEntityAdapter.toJson(writer, value.ticketsCatalogues)
    writer.endObject()
  }
}
