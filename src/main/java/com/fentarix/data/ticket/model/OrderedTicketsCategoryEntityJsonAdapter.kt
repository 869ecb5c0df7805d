/*
 * Converts OrderedTicketsCategoryEntity to and from a JSON object, reading and writing the eight
 * keys listed in options. fromJson collects each known key into a nullable local. It hands each
 * value to the Int, String or list-of-grouping adapter, each obtained once from the Moshi instance
 * in the constructor. The entity is built only after the whole object is consumed, so required
 * keys are checked once at the end. toJson writes the same eight keys in the same order, and the
 * list adapter passes each element to whatever adapter Moshi holds for
 * OrderedTicketsGroupingEntity.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderedTicketsCategoryEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderedTicketsCategoryEntity>() {
  /**
   * The index of each name here is the case number used in fromJson's when, so reordering or
   * inserting a name means renumbering those cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "position", "label",
      "description", "areaMap", "areaDescription", "icon", "ticketsGroupings")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "categoryId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  /**
   * Same String type as stringAdapter; the split only marks which fields this class lets stay
   * null, since null results from this one are stored as they are.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "areaMap")

  private val listOfOrderedTicketsGroupingEntityAdapter:
      JsonAdapter<List<OrderedTicketsGroupingEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      OrderedTicketsGroupingEntity::class.java), emptySet(), "ticketsGroupings")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("OrderedTicketsCategoryEntity").append(')') }

  override fun fromJson(reader: JsonReader): OrderedTicketsCategoryEntity {
    reader.beginObject()
    var categoryId: Int? = null
    var position: Int? = null
    var label: String? = null
    var description: String? = null
    var areaMap: String? = null
    var areaDescription: String? = null
    var icon: String? = null
    var ticketsGroupings: List<OrderedTicketsGroupingEntity>? = null
    // Keys may arrive in any order; a repeated key overwrites the earlier value, so the last
    // occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          // A key present with JSON null fails here with unexpectedNull, while a key that never
          // appears is caught later by missingProperty.
          0 -> categoryId = intAdapter.fromJson(reader)
      		?: throw Util.unexpectedNull("categoryId", "categoryId", reader)
          1 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
              "position", reader)
          2 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
              reader)
          3 -> description = stringAdapter.fromJson(reader)
      		?: throw Util.unexpectedNull("description", "description", reader)
          // These three are optional: both an explicit null and an absent key leave them null.
          4 -> areaMap = nullableStringAdapter.fromJson(reader)
          5 -> areaDescription = nullableStringAdapter.fromJson(reader)
          6 -> icon = nullableStringAdapter.fromJson(reader)
          7 -> ticketsGroupings = listOfOrderedTicketsGroupingEntityAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("ticketsGroupings", "ticketsGroupings", reader)
          -1 -> {
            // selectName returns -1 without consuming an unknown name, so both the name and its
            // value must be skipped to leave the reader at the next key.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // Example:
    // {"categoryId":3,"position":1,"label":"A","description":"B","ticketsGroupings":[],"x":0}
    // yields an entity with areaMap, areaDescription and icon null after x is skipped; leaving out
    // label instead throws missingProperty.
    return OrderedTicketsCategoryEntity(
        categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId",
            reader),
        position = position ?: throw Util.missingProperty("position", "position", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        areaMap = areaMap,
        areaDescription = areaDescription,
        icon = icon,
        ticketsGroupings = ticketsGroupings ?: throw
            Util.missingProperty("ticketsGroupings", "ticketsGroupings", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderedTicketsCategoryEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categoryId")
    intAdapter.toJson(writer, value.categoryId)
    writer.name("position")
    intAdapter.toJson(writer, value.position)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("areaMap")
    nullableStringAdapter.toJson(writer, value.areaMap)
    writer.name("areaDescription")
    nullableStringAdapter.toJson(writer, value.areaDescription)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value.icon)
    writer.name("ticketsGroupings")
    listOfOrderedTicketsGroupingEntityAdapter.toJson(writer, value.ticketsGroupings)
    writer.endObject()
  }
}
