/*
 * Converts OrderedTicketsVariantEntity to and from a JSON object with four required keys:
 * variantId, label, duration and durationType. One Int adapter serves both numeric fields, and one
 * String adapter serves both text fields. Reading skips unknown keys, rejects explicit nulls at
 * once, and rejects absent keys after the object closes. Writing emits all four keys in
 * declaration order.
 */
package com.fentarix.data.ticket.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrderedTicketsVariantEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderedTicketsVariantEntity>() {
    /**
     * selectName returns the index in this list, so branch 0 is variantId, 1 label, 2 duration and
     * 3 durationType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("variantId", "label", "duration", "durationType")

    /**
     * Reused for duration, so both integer fields are parsed the same way.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "variantId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    override fun toString(): String {
        // Capacity 49 matches the result exactly: 21 for the prefix and its parenthesis, 27 for
        // the type name, and 1 for the closing parenthesis.
        val s1 = StringBuilder(49).apply {
            append("GeneratedJsonAdapter")
            append('(')
            append("OrderedTicketsVariantEntity")
            append(')')
        }.toString()
        return s1
    }

    public override fun fromJson(reader: JsonReader): OrderedTicketsVariantEntity {
        reader.beginObject()
        var variantId: Int? = null
        var label: String? = null
        var duration: Int? = null
        var durationType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped with their values, so unrelated fields in
                    // the input do no harm.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) throw Util.unexpectedNull("variantId", "variantId", reader)
                    else {
                        variantId = value
                    }
}
                1 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) throw Util.unexpectedNull("label", "label", reader)
}
                2 -> {
                    // duration goes through the same null check as variantId, and a repeated key
                    // overwrites the previous value.
                    val value = intAdapter.fromJson(reader)
                    if (value == null) throw Util.unexpectedNull("duration", "duration", reader)
                    else {
                        duration = value
                    }
}
                3 -> {
                    durationType = stringAdapter.fromJson(reader)
                    if (durationType == null) throw Util.unexpectedNull("durationType", "durationType", reader)
}
            }
        }
        reader.endObject()
        // These checks run in field order, so when several keys are absent the first missing one
        // in this order is reported.
        if (variantId == null) throw Util.missingProperty("variantId", "variantId", reader)
        if (label == null) throw Util.missingProperty("label", "label", reader)
        if (duration == null) throw Util.missingProperty("duration", "duration", reader)
        if (durationType == null) throw Util.missingProperty("durationType", "durationType", reader)
        return OrderedTicketsVariantEntity(variantId, label, duration, durationType)
    }

    override fun toJson(writer: JsonWriter, entity: OrderedTicketsVariantEntity?) {
        // Null is refused rather than written as JSON null; wrap with nullSafe for optional
        // values.
        if (entity == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("variantId")
        intAdapter.toJson(writer, entity.variantId)
        writer.name("label")
        stringAdapter.toJson(writer, entity.label)
        writer.name("duration")
        intAdapter.toJson(writer, entity.duration)
        writer.name("durationType")
        stringAdapter.toJson(writer, entity.durationType)
        writer.endObject()
    }
}
