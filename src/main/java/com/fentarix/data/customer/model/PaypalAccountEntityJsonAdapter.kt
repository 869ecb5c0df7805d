/*
 * Converts a PaypalAccountEntity to and from a JSON object with Moshi. Reading matches each key
 * against a fixed name table by index and keeps the value in a local variable. Once the object
 * closes, it builds the entity and fails if either boolean flag is absent. Writing emits the same
 * eleven keys in a fixed order. The name table and the two delegate adapters are built once in the
 * constructor and shared by both directions.
 */
package com.fentarix.data.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaypalAccountEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PaypalAccountEntity>() {
    /**
     * The position of each name here is the index selectName returns, so this order must stay in
     * step with the when branches in fromJson; for example, "default" is index 9 and lands in
     * isDefault.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("billingAgreementId",
            "createdAt", "customerId", "email", "imageUrl", "token", "updatedAt", "payerInfo", "limitedUseOrderId",
            "default", "isChannelInitiated")

    /**
     * This one String adapter is reused for all nine string-valued keys, in both reading and
     * writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "billingAgreementId")

    /**
     * This primitive boolean adapter serves only the two required flags, "default" and
     * "isChannelInitiated".
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
            "isDefault")

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("PaypalAccountEntity").append(')') }

    override fun fromJson(reader: JsonReader): PaypalAccountEntity {
        reader.beginObject()

        // Every local starts as null, so after the loop a null flag means its key never appeared,
        // while an absent string key simply stays null in the result.
        var billingAgreementId: String? = null
        var createdAt: String? = null
        var customerId: String? = null
        var email: String? = null
        var imageUrl: String? = null
        var token: String? = null
        var updatedAt: String? = null
        var payerInfo: String? = null
        var limitedUseOrderId: String? = null
        var isDefault: Boolean? = null
        var isChannelInitiated: Boolean? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in the options table.
            when (reader.selectName(options)) {
                0 -> billingAgreementId = nullableStringAdapter.fromJson(reader)
                1 -> createdAt = nullableStringAdapter.fromJson(reader)
                2 -> customerId = nullableStringAdapter.fromJson(reader)
                3 -> email = nullableStringAdapter.fromJson(reader)
                4 -> imageUrl = nullableStringAdapter.fromJson(reader)
                5 -> token = nullableStringAdapter.fromJson(reader)
                6 -> updatedAt = nullableStringAdapter.fromJson(reader)
                7 -> payerInfo = nullableStringAdapter.fromJson(reader)
                8 -> limitedUseOrderId = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for "default" is rejected here, and the error names both
                // the Kotlin property and the JSON key.
                9 -> isDefault = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isDefault", "default", reader)
                10 -> isChannelInitiated = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isChannelInitiated", "isChannelInitiated", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key, so
                    // extra keys in the payload are ignored rather than failing the parse.
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace before building the entity leaves the reader positioned
        // after this object for whatever encloses it.
        reader.endObject()
        // Given {"default":true,"email":null}, this yields email = null, and construction then
        // throws missingProperty for isChannelInitiated.
        return PaypalAccountEntity(
                billingAgreementId = billingAgreementId,
                createdAt = createdAt,
                customerId = customerId,
                email = email,
                imageUrl = imageUrl,
                token = token,
                updatedAt = updatedAt,
                payerInfo = payerInfo,
                limitedUseOrderId = limitedUseOrderId,
                isDefault = isDefault ?: throw Util.missingProperty("isDefault", "default", reader),
                isChannelInitiated = isChannelInitiated ?: throw Util.missingProperty("isChannelInitiated",
                        "isChannelInitiated", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PaypalAccountEntity?) {
        // A null value is refused; callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("billingAgreementId")
        nullableStringAdapter.toJson(writer, value.billingAgreementId)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("customerId")
        nullableStringAdapter.toJson(writer, value.customerId)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("payerInfo")
        nullableStringAdapter.toJson(writer, value.payerInfo)
        writer.name("limitedUseOrderId")
        nullableStringAdapter.toJson(writer, value.limitedUseOrderId)
        // isDefault is written under the JSON key "default", the same key fromJson reads, so the
        // output parses back through this adapter.
        writer.name("default")
        booleanAdapter.toJson(writer, value.isDefault)
        writer.name("isChannelInitiated")
        booleanAdapter.toJson(writer, value.isChannelInitiated)
        writer.endObject()
    }

}
