/*
 * Reads and writes WalletActivationResultEntity as a JSON object through Moshi. fromJson loops
 * over the keys and dispatches on each key's index in options to a string, boolean or nullable
 * string adapter. It constructs the entity only after the object ends. walletId and success are
 * required and non-null, while activatedAt and reason accept null or absence alike. toJson emits
 * all four keys in declaration order.
 */
package com.fentarix.data.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WalletActivationResultEntityJsonAdapter(moshi: Moshi) : JsonAdapter<WalletActivationResultEntity>() {

    /**
     * Indexes 0 to 3 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("walletId", "success", "activatedAt", "reason")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "walletId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "success")

    /**
     * Shared by activatedAt and reason, since both read the same nullable String type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "activatedAt")

    override fun toString(): String {
        // Capacity 50 equals the finished text's length: 21 prefix characters, 28 of class name
        // and one parenthesis.
        return StringBuilder(50).run {
            append("GeneratedJsonAdapter(").append("WalletActivationResultEntity").append(')')
            toString()
        }
    }

    override fun fromJson(reader: JsonReader): WalletActivationResultEntity {
        var walletId: String? = null
        var success: Boolean? = null
        var activatedAt: String? = null
        var reason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key throws unexpectedNull here while reading, unlike
                // an absent key, which only fails at construction.
                0 -> walletId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "walletId",
                    "walletId", reader
                )
                1 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "success", "success",
                    reader
                )
                // No null check: an explicit null and a missing key both leave activatedAt null,
                // so the two cases cannot be told apart afterwards.
                2 -> activatedAt = nullableStringAdapter.fromJson(reader)
                3 -> reason = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WalletActivationResultEntity(
            walletId = walletId ?: throw Util.missingProperty("walletId", "walletId", reader),
            success = success ?: throw Util.missingProperty(
                "success",
                "success", reader
            ),
            activatedAt = activatedAt,
            reason = reason
        )
    }

    override fun toJson(writer: JsonWriter, value: WalletActivationResultEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("walletId")
        stringAdapter.toJson(writer, value.walletId)
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("activatedAt")
        // Null fields are still handed to the writer; whether the name appears in output depends
        // on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.activatedAt)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value.reason)
        writer.endObject()
    }
}
