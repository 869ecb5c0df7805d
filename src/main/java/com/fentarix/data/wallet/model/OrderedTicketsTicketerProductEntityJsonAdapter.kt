/*
 * Maps OrderedTicketsTicketerProductEntity to and from a JSON object with the string keys
 * externalId and title. Both keys share one String adapter. Unknown keys are skipped. Each field
 * must be present and non-null, or fromJson throws an error that names the field.
 */
package com.fentarix.data.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderedTicketsTicketerProductEntityJsonAdapter(moshi: Moshi) : JsonAdapter<OrderedTicketsTicketerProductEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("externalId", "title")
    
    /**
     * A single non-null String adapter serves both properties, so title is read with the same
     * adapter even though it is requested under the name externalId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "externalId")

    override fun toString(): String = buildString(57) {
            append("GeneratedJsonAdapter(").append("OrderedTicketsTicketerProductEntity").append(')')
        }

    override fun fromJson(reader: JsonReader): OrderedTicketsTicketerProductEntity {
        var externalId: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 and 1 follow the order of the names in options, and -1 marks an
            // unrecognized key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> externalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("externalId",
                        "externalId", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
            }
        }
        reader.endObject()
        // The missing-property checks run in parameter order, so when both keys are absent the
        // error names externalId rather than title.
        return OrderedTicketsTicketerProductEntity(
                externalId = externalId ?: throw Util.missingProperty("externalId", "externalId", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderedTicketsTicketerProductEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("externalId")
        stringAdapter.toJson(writer, value.externalId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
