/*
 * Moshi adapter for the activation response envelope. fromJson reads keys by their index in
 * options and delegates the data array to a list adapter built from a parameterized
 * List<WalletActivationResultEntity> type. Each element therefore goes through whatever adapter
 * Moshi resolves for that entity. Only success is required; data and message may be null or
 * missing. toJson writes data, success and message in that order.
 */
package com.fentarix.data.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WalletActivationWrapperEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<WalletActivationWrapperEntity>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "success", "message")

    /**
     * Types.newParameterizedType keeps the element type, which a plain List::class.java would lose
     * to erasure.
     */
    private val nullableListOfWalletActivationResultEntityAdapter:
            JsonAdapter<List<WalletActivationResultEntity>?> = moshi.adapter(
        Types.newParameterizedType(
            List::
            class.java, WalletActivationResultEntity::
            class.java
        ),
        emptySet(), "data"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType,
        emptySet(), "success"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "message")

    override fun toString(): String {
        // 51 is the exact length: 21 prefix characters, 29 of class name and one parenthesis.
        return StringBuilder(51).run {
            append("GeneratedJsonAdapter(").append("WalletActivationWrapperEntity").append(')')
            toString()
        }
    }

    override fun fromJson(reader: JsonReader): WalletActivationWrapperEntity {
        var data: List<WalletActivationResultEntity>? = null
        var success: Boolean? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null array leaves data null, the same as an absent key; an empty array
                // gives an empty list.
                0 -> data = nullableListOfWalletActivationResultEntityAdapter.fromJson(reader)
                1 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "success", "success",
                    reader
                )
                2 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // success must be present; e.g. {"data":[]} throws missingProperty for success even though
        // data parsed. This flag is separate from each element's own success.
        return WalletActivationWrapperEntity(
            data = data,
            success = success ?: throw Util.missingProperty("success", "success", reader),
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value: WalletActivationWrapperEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfWalletActivationResultEntityAdapter.toJson(writer, value.data)
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
