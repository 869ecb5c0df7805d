/*
 * Converts TicketsCategoryEntity to and from a JSON object with Moshi. fromJson walks the object's
 * keys and matches each against a fixed name table. It hands each value to a shared Long or
 * nullable String adapter and builds the entity only after the object closes. toJson writes the
 * same eight keys back in a fixed order. Both directions rely on the positions in options matching
 * the when branches.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TicketsCategoryEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TicketsCategoryEntity>() {
  /**
   * Each name's position here is its branch number in fromJson, so inserting or reordering a name
   * means renumbering the branches; any key not listed makes selectName return -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "name", "label",
      "description", "areaMap", "areaDescription", "icon", "position")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "categoryId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Capacity 43 is the exact length: 21 characters of prefix, 21 of the class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("TicketsCategoryEntity").append(')') }

  override fun fromJson(reader: JsonReader): TicketsCategoryEntity {
    // Locals start as null so an absent required key can be told apart from a present one; if a
    // key appears twice, the later value wins.
    var categoryId: Long? = null
    var name: String? = null
    var label: String? = null
    var description: String? = null
    var areaMap: String? = null
    var areaDescription: String? = null
    var icon: String? = null
    var position: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for categoryId or position throws at once instead of being stored, since
        // both are non-null Longs in the entity.
        0 -> categoryId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
            "categoryId", reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> label = nullableStringAdapter.fromJson(reader)
        3 -> description = nullableStringAdapter.fromJson(reader)
        4 -> areaMap = nullableStringAdapter.fromJson(reader)
        5 -> areaDescription = nullableStringAdapter.fromJson(reader)
        6 -> icon = nullableStringAdapter.fromJson(reader)
        7 -> position = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
            "position", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys absent from the object throw here, after endObject, while the String fields
    // simply stay null; for example {"categoryId": 3} fails on position.
    return TicketsCategoryEntity(
        categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
        name = name,
        label = label,
        description = description,
        areaMap = areaMap,
        areaDescription = areaDescription,
        icon = icon,
        position = position ?: throw Util.missingProperty("position", "position", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TicketsCategoryEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categoryId")
    longAdapter.toJson(writer, value.categoryId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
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
    writer.endObject()
  }
}
