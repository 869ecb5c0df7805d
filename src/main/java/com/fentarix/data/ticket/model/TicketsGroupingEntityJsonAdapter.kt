/*
 * Converts TicketsGroupingEntity to and from a JSON object with Moshi. fromJson reads the keys one
 * by one through a fixed name table. It routes each value to a Long, nullable String or nested
 * TicketsCategoryEntity adapter, and builds the entity after the object closes. The nested adapter
 * comes from the same Moshi instance, so category parsing follows whatever adapter that instance
 * holds for TicketsCategoryEntity. toJson writes all nine keys in a fixed order.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TicketsGroupingEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TicketsGroupingEntity>() {
  /**
   * Positions here are the branch numbers in fromJson, from groupingId at 0 to ticketsCategory at
   * 8; changing this list means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("groupingId", "categoryId",
      "label", "description", "areaMap", "areaDescription", "icon", "position", "ticketsCategory")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "groupingId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  /**
   * A JSON null for ticketsCategory is stored as null rather than rejected, unlike the Long
   * fields.
   */
  private val nullableTicketsCategoryEntityAdapter: JsonAdapter<TicketsCategoryEntity?> =
      moshi.adapter(TicketsCategoryEntity::class.java, emptySet(), "ticketsCategory")

  /**
   * 43 is 21 characters of prefix, 21 of the class name and the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("TicketsGroupingEntity").append(')') }

  override fun fromJson(reader: JsonReader): TicketsGroupingEntity {
    var groupingId: Long? = null
    var categoryId: Long? = null
    var label: String? = null
    var description: String? = null
    var areaMap: String? = null
    var areaDescription: String? = null
    var icon: String? = null
    var position: Long? = null
    var ticketsCategory: TicketsCategoryEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The three Long fields reject JSON null on sight; an unknown key takes the -1 branch,
        // which discards its name and its whole value, nested objects included.
        0 -> groupingId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupingId",
            "groupingId", reader)
        1 -> categoryId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
            "categoryId", reader)
        2 -> label = nullableStringAdapter.fromJson(reader)
        3 -> description = nullableStringAdapter.fromJson(reader)
        4 -> areaMap = nullableStringAdapter.fromJson(reader)
        5 -> areaDescription = nullableStringAdapter.fromJson(reader)
        6 -> icon = nullableStringAdapter.fromJson(reader)
        7 -> position = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
            "position", reader)
        8 -> ticketsCategory = nullableTicketsCategoryEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in written order, so an object lacking both ids reports groupingId; an
    // absent ticketsCategory or text field stays null.
    return TicketsGroupingEntity(
        groupingId = groupingId ?: throw Util.missingProperty("groupingId", "groupingId", reader),
        categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
        label = label,
        description = description,
        areaMap = areaMap,
        areaDescription = areaDescription,
        icon = icon,
        position = position ?: throw Util.missingProperty("position", "position", reader),
        ticketsCategory = ticketsCategory
    )
  }

  /**
   * A null value is refused rather than written as JSON null, so callers with a nullable entity
   * need the wrapper named in the message.
   */
  override fun toJson(writer: JsonWriter, value: TicketsGroupingEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupingId")
    longAdapter.toJson(writer, value.groupingId)
    writer.name("categoryId")
    longAdapter.toJson(writer, value.categoryId)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("areaMap")
    nullableStringAdapter.toJson(writer, value.areaMap)
    writer.name("areaDescription")
    nullableStringAdapter.toJson(writer, value.areaDescription)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value.icon)
    writer.name("position")
    longAdapter.toJson(writer, value.position)
    writer.name("ticketsCategory")
    nullableTicketsCategoryEntityAdapter.toJson(writer, value.ticketsCategory)
    writer.endObject()
  }
}
