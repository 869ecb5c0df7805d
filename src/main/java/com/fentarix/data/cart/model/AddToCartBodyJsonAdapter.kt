/*
 * Moshi adapter for AddToCartBody. fromJson reads into nullable locals, where null means the key
 * was not seen, and builds the body only after the object ends. A JSON null for any field throws
 * unexpectedNull, and a missing key throws missingProperty, because the class gives no defaults.
 * toJson writes the three fields in declaration order.
 */
package com.fentarix.data.cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddToCartBodyJsonAdapter(moshi: Moshi) : JsonAdapter<AddToCartBody>() {
    /**
     * Indexes 0 to 2 line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ticketId", "price", "quantity")
    /**
     * Shared by ticketId and quantity.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "ticketId")
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "price")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AddToCartBody").append(')')
    }

    override fun fromJson(reader: JsonReader): AddToCartBody {


        var ticketId: Int? = null
        var price: Double? = null
        var quantity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value wins.
                0 -> ticketId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ticketId", "ticketId", reader)
                1 -> price = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("price", "price", reader)
                2 -> quantity = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so the first missing field is the one reported; for
        // example, {"price":1.5} fails on ticketId.
        return AddToCartBody(
            ticketId = ticketId ?: throw Util.missingProperty("ticketId", "ticketId", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddToCartBody?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticketId")
        intAdapter.toJson(writer, value.ticketId)
        writer.name("price")
        doubleAdapter.toJson(writer, value.price)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }
}
