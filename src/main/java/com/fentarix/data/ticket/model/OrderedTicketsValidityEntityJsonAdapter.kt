/*
 * Converts OrderedTicketsValidityEntity to and from a JSON object with the keys validityId, label
 * and dayRollover, using one Int adapter and one String adapter taken from Moshi at construction.
 * Reading gathers each known key into a local nullable variable and skips unknown keys. The entity
 * is built only after the object closes and all three values are present. Writing emits the three
 * keys in that fixed order.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrderedTicketsValidityEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderedTicketsValidityEntity>() {
    /**
     * selectName returns a key's position in this list, so branches 0, 1 and 2 in fromJson mean
     * validityId, label and dayRollover.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("validityId", "label", "dayRollover")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "validityId")

    /**
     * Shared by label and dayRollover, though only the first field name is passed.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    override fun toString(): String {
        // Capacity 50 is the exact result length: 21 characters for the prefix and its
        // parenthesis, 28 for the type name, and 1 for the closing parenthesis.
        val s1 = StringBuilder(50).apply {
            append("GeneratedJsonAdapter")
            append('(')
            append("OrderedTicketsValidityEntity")
            append(')')
        }.toString()
        return s1
    }

    public override fun fromJson(reader: JsonReader): OrderedTicketsValidityEntity {
        reader.beginObject()
        var validityId: Int? = null
        var label: String? = null
        var dayRollover: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key is dropped together with its value, so extra input keys
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    // An explicit JSON null fails here, and an absent key fails after the loop; a
                    // repeated key overwrites the earlier value.
                    if (value == null) throw Util.unexpectedNull("validityId", "validityId", reader)
                    else {
                        validityId = value
                    }
}
                1 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) throw Util.unexpectedNull("label", "label", reader)
}
                2 -> {
                    dayRollover = stringAdapter.fromJson(reader)
                    if (dayRollover == null) throw Util.unexpectedNull("dayRollover", "dayRollover", reader)
}
            }
        }
        reader.endObject()
        if (validityId == null) throw Util.missingProperty("validityId", "validityId", reader)
        if (label == null) throw Util.missingProperty("label", "label", reader)
        if (dayRollover == null) throw Util.missingProperty("dayRollover", "dayRollover", reader)
        return OrderedTicketsValidityEntity(validityId, label, dayRollover)
    }

    override fun toJson(writer: JsonWriter, entity: OrderedTicketsValidityEntity?) {
        // Null entities are rejected rather than written, so nullable values need nullSafe.
        if (entity == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("validityId")
        intAdapter.toJson(writer, entity.validityId)
        writer.name("label")
        stringAdapter.toJson(writer, entity.label)
        writer.name("dayRollover")
        stringAdapter.toJson(writer, entity.dayRollover)
        writer.endObject()
    }
}
