/*
 * Converts VisaCheckoutCardEntity to and from a JSON object with Moshi. fromJson walks the
 * object's keys once, matches each one against the options table and keeps each value in a local
 * variable. It builds the entity only after endObject, so required fields are checked once every
 * key has been seen. toJson writes the same 27 keys in table order. Three child adapters, taken
 * from the Moshi instance at construction, are shared by both directions: one for the nested
 * billing address, one for every nullable string, and one for the two required booleans.
 */
package com.fentarix.data.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VisaCheckoutCardEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<VisaCheckoutCardEntity>() {

    /**
     * Positions in this list are the indices selectName returns, so the when branches in fromJson
     * depend on this exact order; "callId", for example, is the 27th entry and is matched by
     * branch 26. Inserting or reordering a name here without renumbering those branches sends
     * values into the wrong fields. The JSON names "default" and "expired" are read into isDefault
     * and isExpired.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "billingAddress",
        "bin",
        "cardType",
        "cardholderName",
        "commercial",
        "countryOfIssuance",
        "createdAt",
        "customerId",
        "customerLocation",
        "debit",
        "default",
        "durbinRegulated",
        "expirationMonth",
        "expirationYear",
        "expired",
        "globalId",
        "healthcare",
        "imageUrl",
        "issuingBank",
        "last4",
        "payroll",
        "prepaid",
        "productId",
        "token",
        "uniqueNumberIdentifier",
        "updatedAt",
        "callId"
    )

    private val nullableBillingAddressEntityAdapter: JsonAdapter<BillingAddressEntity?> =
        moshi.adapter(
            BillingAddressEntity::class.java,
            emptySet(),
            "billingAddress"
        )

    /**
     * One instance serves all 24 nullable string fields in both directions; the "bin" name passed
     * when requesting it does not tie it to that field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bin")

    /**
     * Adapter for the primitive boolean type, used for both isDefault and isExpired; because
     * fromJson demands a non-null result, those two keys are required in the JSON.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isDefault")

    override fun toString(): String {
        // Capacity 44 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 22 for the class name and 1 for the closing parenthesis.
        val adapterName = StringBuilder(44)
            .append("GeneratedJsonAdapter(").append("VisaCheckoutCardEntity").append(')').toString()
        return adapterName
    }

    override fun fromJson(reader: JsonReader): VisaCheckoutCardEntity? {
        reader.beginObject()

        // Every local starts as null, so after the loop a null boolean means its key never
        // appeared; a string key that never appears stays null in the result.
        var billingAddress: BillingAddressEntity? = null
        var bin: String? = null
        var cardType: String? = null
        var cardholderName: String? = null
        var commercial: String? = null
        var countryOfIssuance: String? = null
        var createdAt: String? = null
        var customerId: String? = null
        var customerLocation: String? = null
        var debit: String? = null
        var isDefault: Boolean? = null
        var durbinRegulated: String? = null
        var expirationMonth: String? = null
        var expirationYear: String? = null
        var isExpired: Boolean? = null
        var globalId: String? = null
        var healthcare: String? = null
        var imageUrl: String? = null
        var issuingBank: String? = null
        var last4: String? = null
        var payroll: String? = null
        var prepaid: String? = null
        var productId: String? = null
        var token: String? = null
        var uniqueNumberIdentifier: String? = null
        var updatedAt: String? = null
        var callId: String? = null

        // Keys may arrive in any order, and a key seen twice overwrites the earlier value because
        // each branch simply reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for a key not in options; the name and its whole
                    // value, including any nested object or array, are skipped so the reader moves
                    // on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> billingAddress = nullableBillingAddressEntityAdapter.fromJson(reader)
                1 -> bin = nullableStringAdapter.fromJson(reader)
                2 -> cardType = nullableStringAdapter.fromJson(reader)
                3 -> cardholderName = nullableStringAdapter.fromJson(reader)
                4 -> commercial = nullableStringAdapter.fromJson(reader)
                5 -> countryOfIssuance = nullableStringAdapter.fromJson(reader)
                6 -> createdAt = nullableStringAdapter.fromJson(reader)
                7 -> customerId = nullableStringAdapter.fromJson(reader)
                8 -> customerLocation = nullableStringAdapter.fromJson(reader)
                9 -> debit = nullableStringAdapter.fromJson(reader)
                // A JSON null for "default" is rejected here with an error naming both the
                // property isDefault and the JSON key, rather than being stored.
                10 -> isDefault =
                    booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isDefault", "default", reader)
                11 -> durbinRegulated = nullableStringAdapter.fromJson(reader)
                12 -> expirationMonth = nullableStringAdapter.fromJson(reader)
                13 -> expirationYear = nullableStringAdapter.fromJson(reader)
                14 -> isExpired =
                    booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isExpired", "expired", reader)
                15 -> globalId = nullableStringAdapter.fromJson(reader)
                16 -> healthcare = nullableStringAdapter.fromJson(reader)
                17 -> imageUrl = nullableStringAdapter.fromJson(reader)
                18 -> issuingBank = nullableStringAdapter.fromJson(reader)
                19 -> last4 = nullableStringAdapter.fromJson(reader)
                20 -> payroll = nullableStringAdapter.fromJson(reader)
                21 -> prepaid = nullableStringAdapter.fromJson(reader)
                22 -> productId = nullableStringAdapter.fromJson(reader)
                23 -> token = nullableStringAdapter.fromJson(reader)
                24 -> uniqueNumberIdentifier = nullableStringAdapter.fromJson(reader)
                25 -> updatedAt = nullableStringAdapter.fromJson(reader)
                26 -> callId = nullableStringAdapter.fromJson(reader)
            }
        }

        // Consumes the closing brace; the entity is built only after the whole object has been
        // read.
        reader.endObject()

        // The two booleans are the only required values: if "default" or "expired" never appeared,
        // missingProperty raises an error and no entity is returned. For example,
        // {"default":true,"expired":false} yields an entity with both flags set and every other
        // field null.
        return VisaCheckoutCardEntity(
            billingAddress = billingAddress,
            bin = bin,
            cardType = cardType,
            cardholderName = cardholderName,
            commercial = commercial,
            countryOfIssuance = countryOfIssuance,
            createdAt = createdAt,
            customerId = customerId,
            customerLocation = customerLocation,
            debit = debit,
            isDefault = isDefault
                ?: throw Util.missingProperty("isDefault", "default", reader),
            durbinRegulated = durbinRegulated,
            expirationMonth = expirationMonth,
            expirationYear = expirationYear,
            isExpired = isExpired
                ?: throw Util.missingProperty("isExpired", "expired", reader),
            globalId = globalId,
            healthcare = healthcare,
            imageUrl = imageUrl,
            issuingBank = issuingBank,
            last4 = last4,
            payroll = payroll,
            prepaid = prepaid,
            productId = productId,
            token = token,
            uniqueNumberIdentifier = uniqueNumberIdentifier,
            updatedAt = updatedAt,
            callId = callId
        )
    }

    /**
     * Writes every field under its JSON key in options order, with isDefault and isExpired written
     * as "default" and "expired". A null string or billing address is passed to the writer as a
     * null, and Moshi's JsonWriter drops such keys unless it serializes nulls.
     */
    override fun toJson(writer: JsonWriter, entity: VisaCheckoutCardEntity?) {
        if (entity == null) {
            // A null entity is an error here; to write null, callers must use the nullSafe wrapper
            // that the message names.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("billingAddress")
        nullableBillingAddressEntityAdapter.toJson(writer, entity.billingAddress)
        writer.name("bin")
        nullableStringAdapter.toJson(writer, entity.bin)
        writer.name("cardType")
        nullableStringAdapter.toJson(writer, entity.cardType)
        writer.name("cardholderName")
        nullableStringAdapter.toJson(writer, entity.cardholderName)
        writer.name("commercial")
        nullableStringAdapter.toJson(writer, entity.commercial)
        writer.name("countryOfIssuance")
        nullableStringAdapter.toJson(writer, entity.countryOfIssuance)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, entity.createdAt)
        writer.name("customerId")
        nullableStringAdapter.toJson(writer, entity.customerId)
        writer.name("customerLocation")
        nullableStringAdapter.toJson(writer, entity.customerLocation)
        writer.name("debit")
        nullableStringAdapter.toJson(writer, entity.debit)
        writer.name("default")
        booleanAdapter.toJson(writer, entity.isDefault)
        writer.name("durbinRegulated")
        nullableStringAdapter.toJson(writer, entity.durbinRegulated)
        writer.name("expirationMonth")
        nullableStringAdapter.toJson(writer, entity.expirationMonth)
        writer.name("expirationYear")
        nullableStringAdapter.toJson(writer, entity.expirationYear)
        writer.name("expired")
        booleanAdapter.toJson(writer, entity.isExpired)
        writer.name("globalId")
        nullableStringAdapter.toJson(writer, entity.globalId)
        writer.name("healthcare")
        nullableStringAdapter.toJson(writer, entity.healthcare)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, entity.imageUrl)
        writer.name("issuingBank")
        nullableStringAdapter.toJson(writer, entity.issuingBank)
        writer.name("last4")
        nullableStringAdapter.toJson(writer, entity.last4)
        writer.name("payroll")
        nullableStringAdapter.toJson(writer, entity.payroll)
        writer.name("prepaid")
        nullableStringAdapter.toJson(writer, entity.prepaid)
        writer.name("productId")
        nullableStringAdapter.toJson(writer, entity.productId)
        writer.name("token")
        nullableStringAdapter.toJson(writer, entity.token)
        writer.name("uniqueNumberIdentifier")
        nullableStringAdapter.toJson(writer, entity.uniqueNumberIdentifier)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, entity.updatedAt)
        writer.name("callId")
        nullableStringAdapter.toJson(writer, entity.callId)
        writer.endObject()
    }
}
