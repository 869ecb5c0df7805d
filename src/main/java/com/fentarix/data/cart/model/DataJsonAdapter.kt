/*
 * Converts Data to and from a JSON object with seven keys and requires every field except
 * updatedAt. fromJson gathers values into nullable locals in whatever order keys arrive, which
 * gives two failure paths. An explicit null fails as soon as it is read, while an absent key fails
 * only when the object is built after endObject. toJson writes all seven keys in declaration
 * order.
 */
package com.fentarix.data.cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
    /**
     * Positions 0 to 6 here are the branch numbers in fromJson's when, so the two must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "opcoId", "userId",
        "ticketId", "quantity", "createdAt", "updatedAt")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "createdAt")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "updatedAt")

    /**
     * Capacity 26 is 21 characters of prefix, 4 for Data and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Data").append(')')
    }

    override fun fromJson(reader: JsonReader): Data {
        var id: Int? = null
        var opcoId: Int? = null
        var userId: Int? = null
        var ticketId: Int? = null
        var quantity: Int? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required Int throws at once. The exception names the property
                // and the JSON key, which are identical here because no field is renamed.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> opcoId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("opcoId",
                    "opcoId", reader)
                2 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                    "userId", reader)
                3 -> ticketId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketId",
                    "ticketId", reader)
                4 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
                    "quantity", reader)
                // createdAt is kept as the raw string, with no date parsing or format check.
                5 -> createdAt = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("createdAt", "createdAt", reader)
                // updatedAt accepts null, so an explicit null and a missing key both leave it null
                // and neither one throws.
                6 -> updatedAt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws missingProperty here. For
        // example, JSON lacking quantity passes id, opcoId, userId and ticketId, then fails at
        // quantity. A repeated key keeps its last value.
        return Data(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                opcoId = opcoId ?: throw Util.missingProperty("opcoId", "opcoId", reader),
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                ticketId = ticketId ?: throw Util.missingProperty("ticketId", "ticketId", reader),
                quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt",
                    reader), updatedAt = updatedAt)
    }

    override fun toJson(writer: JsonWriter, value: Data?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("opcoId")
        intAdapter.toJson(writer, value.opcoId)
        writer.name("userId")
        intAdapter.toJson(writer, value.userId)
        writer.name("ticketId")
        intAdapter.toJson(writer, value.ticketId)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.name("createdAt")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.endObject()
    }
}
