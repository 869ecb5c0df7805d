/*
 * Converts ActivateTicketBody to and from a JSON object with one tickets array, and hands each
 * element to the TicketBody adapter obtained from Moshi. fromJson accepts keys in any order and
 * throws if the tickets array is null or absent, while toJson always writes the key.
 */
package com.fentarix.data.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ActivateTicketBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ActivateTicketBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tickets")
    
    /**
     * Looked up once per adapter instance from the Moshi passed in, so element handling follows
     * whatever TicketBody adapter that Moshi supplies.
     */
    private val listOfTicketBodyAdapter: JsonAdapter<List<TicketBody>> = moshi.adapter(Types.newParameterizedType(List::class.java, TicketBody::class.java), emptySet(), "tickets")

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("ActivateTicketBody").append(')')
        }

    override fun fromJson(reader: JsonReader): ActivateTicketBody {
        var tickets: List<TicketBody>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for keys not in options, and those are skipped together with
            // their values so unknown fields are ignored. A repeated tickets key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> tickets = listOfTicketBodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tickets",
                        "tickets", reader)
            }
        }
        reader.endObject()
        return ActivateTicketBody(tickets ?: throw Util.missingProperty("tickets", "tickets", reader))
    }

    override fun toJson(writer: JsonWriter, value: ActivateTicketBody?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tickets")
        listOfTicketBodyAdapter.toJson(writer, value.tickets)
        writer.endObject()
    }
}
