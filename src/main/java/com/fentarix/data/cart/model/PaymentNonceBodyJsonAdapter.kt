/*
 * Reads and writes PaymentNonceBody as a JSON object with one required string, paymentMethodToken.
 * Unknown keys are skipped. An explicit null fails when read, and a missing key fails after the
 * object closes.
 */
package com.fentarix.data.cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentNonceBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentNonceBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("paymentMethodToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "paymentMethodToken")

    /**
     * Capacity 38 equals 21 prefix characters, 16 for PaymentNonceBody and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PaymentNonceBody").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentNonceBody {
        var paymentMethodToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    paymentMethodToken = stringAdapter.fromJson(reader)
                    // Only a JSON null is rejected here; the content of the string is not checked.
                    if (paymentMethodToken == null) {
                        throw Util.unexpectedNull("paymentMethodToken", "paymentMethodToken",
                            reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key appeared more than once, the last value wins. If it never appeared,
        // missingProperty is thrown here.
        return PaymentNonceBody(paymentMethodToken ?: throw
            Util.missingProperty("paymentMethodToken", "paymentMethodToken", reader))
    }

    override fun toJson(writer: JsonWriter, value: PaymentNonceBody?) {
        // Writing a null body throws, so callers that need null output must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentMethodToken")
        stringAdapter.toJson(writer, value.paymentMethodToken)
        writer.endObject()
    }
}
