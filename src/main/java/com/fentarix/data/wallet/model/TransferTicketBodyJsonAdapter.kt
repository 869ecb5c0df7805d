/*
 * Converts TransferTicketBody to and from a JSON object for Moshi. fromJson walks the object's
 * keys once, matching each against options by index, and holds values in nullable locals. It
 * builds the body only after endObject, so a missing key fails only once the whole object is
 * consumed. toJson writes both fields in a fixed order and refuses a null value.
 */
package com.fentarix.data.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransferTicketBodyJsonAdapter(moshi: Moshi) : JsonAdapter<TransferTicketBody>() {

    /**
     * Order matters: selectName returns the position in this list, so index 0 is userId and 1 is
     * walletId in fromJson's branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("userId", "walletId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType,
        emptySet(), "userId"
    )

    override fun toString(): String {
        return StringBuilder(40).run {
            append("GeneratedJsonAdapter(").append("TransferTicketBody").append(')')
            toString()
        }
    }

    override fun fromJson(reader: JsonReader): TransferTicketBody {
        var userId: Int? = null
        var walletId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields -1 for a key not in options; that branch drops the key and its
            // whole value, nested objects included, so extra fields never fail parsing.
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last one wins.
                0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userId",
                    "userId", reader
                )
                1 -> walletId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "walletId", "walletId", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked here rather than per key; e.g. {"userId":5} reads fine but then
        // throws missingProperty for walletId.
        return TransferTicketBody(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            walletId = walletId ?: throw Util.missingProperty("walletId", "walletId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TransferTicketBody?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value.userId)
        writer.name("walletId")
        intAdapter.toJson(writer, value.walletId)
        writer.endObject()
    }
}
