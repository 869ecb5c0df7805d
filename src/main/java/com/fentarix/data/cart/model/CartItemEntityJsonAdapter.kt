/*
 * Maps a cart item to and from a JSON object with five keys, each value delegated to an adapter
 * fetched once from Moshi at construction. fromJson accepts keys in any order, and it never fails
 * on absent data: missing keys, unknown keys and explicit nulls all leave the matching property
 * null. toJson writes all five keys in a fixed order.
 */
package com.fentarix.data.cart.model

import com.fentarix.data.ticket.model.TicketEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CartItemEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CartItemEntity>() {
    /**
     * The position of each name here is the branch number matched in fromJson, so reordering these
     * strings means reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "ticketId", "quantity",
        "ticketsCatalogue", "promotion")

    /**
     * This single nullable Int adapter serves id, ticketId and quantity alike.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    private val nullableTicketEntityAdapter: JsonAdapter<TicketEntity?> =
        moshi.adapter(TicketEntity::class.java, emptySet(), "ticket")

    private val nullablePromotionEntityAdapter: JsonAdapter<PromotionEntity?> =
        moshi.adapter(PromotionEntity::class.java, emptySet(), "promotion")

    /**
     * Capacity 36 is the exact result length: 21 characters of prefix, 14 for CartItemEntity and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CartItemEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): CartItemEntity {
        var id: Int? = null
        var ticketId: Int? = null
        var quantity: Int? = null
        var ticketsCatalogue: TicketEntity? = null
        var promotion: PromotionEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> ticketId = nullableIntAdapter.fromJson(reader)
                2 -> quantity = nullableIntAdapter.fromJson(reader)
                3 -> ticketsCatalogue = nullableTicketEntityAdapter.fromJson(reader)
                4 -> promotion = nullablePromotionEntityAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartItemEntity(id = id, ticketId = ticketId, quantity = quantity,
                ticketsCatalogue = ticketsCatalogue, promotion = promotion)
    }

    override fun toJson(writer: JsonWriter, value: CartItemEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("ticketId")
        nullableIntAdapter.toJson(writer, value.ticketId)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value.quantity)
        writer.name("ticketsCatalogue")
        nullableTicketEntityAdapter.toJson(writer, value.ticketsCatalogue)
        writer.name("promotion")
        nullablePromotionEntityAdapter.toJson(writer, value.promotion)
        writer.endObject()
    }
}
