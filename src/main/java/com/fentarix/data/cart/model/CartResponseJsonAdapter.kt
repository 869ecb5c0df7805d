/*
 * Converts between CartResponse and a JSON object whose data key holds a list of cart items. The
 * list adapter is built from a parameterized List type, so each element passes through the cart
 * item adapter. Unlike that adapter, this one treats its single key as required.
 */
package com.fentarix.data.cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CartResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CartResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val listOfCartItemEntityAdapter: JsonAdapter<List<CartItemEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CartItemEntity::class.java),
        emptySet(), "cartItems")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CartResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CartResponse {
        var cartItems: List<CartItemEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cartItems = listOfCartItemEntityAdapter.fromJson(reader)
                    // An explicit null for data fails here, naming both cartItems and data, before
                    // any further keys are read.
                    if (cartItems == null) {
                        throw Util.unexpectedNull("cartItems", "data", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached only after the object closes. A payload without a data key fails here,
        // while an empty array yields an empty list. A repeated data key keeps its last value.
        return CartResponse(cartItems ?: throw Util.missingProperty("cartItems", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value: CartResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfCartItemEntityAdapter.toJson(writer, value.cartItems)
        writer.endObject()
    }
}
