/*
 * Converts BillingAddressEntity to and from JSON, with field names matched by hand. Reading walks
 * the object once: each key is looked up in the options table to get an index, and its value is
 * stored in a local. The entity is built only after the object closes. Writing emits all sixteen
 * keys in a fixed order. To add a field, the options list, the when branches, the constructor call
 * and toJson must all change together.
 */
package com.fentarix.data.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BillingAddressEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BillingAddressEntity>() {

    /**
     * Positions here are the indices selectName returns, so the when branches depend on this exact
     * order. Inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "customerId",
        "firstName",
        "lastName",
        "company",
        "streetAddress",
        "extendedAddress",
        "locality",
        "region",
        "postalCode",
        "countryCodeAlpha2",
        "countryCodeAlpha3",
        "countryCodeNumeric",
        "countryName",
        "createdAt",
        "updatedAt",
    )

    /**
     * The last argument only names the property in error messages. Both adapters come from the
     * same String lookup, and the elvis at id turns a JSON null into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * Used for the fifteen optional fields, where a JSON null simply stays a Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "customerId"
    )

    /**
     * Capacity 42 matches the result exactly: 21 characters for "GeneratedJsonAdapter(", 20 for
     * the class name and 1 for ")".
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BillingAddressEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): BillingAddressEntity {
        reader.beginObject()
        var id: String? = null
        var customerId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var company: String? = null
        var streetAddress: String? = null
        var extendedAddress: String? = null
        var locality: String? = null
        var region: String? = null
        var postalCode: String? = null
        var countryCodeAlpha2: String? = null
        var countryCodeAlpha3: String? = null
        var countryCodeNumeric: String? = null
        var countryName: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        // A duplicate key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key must consume both its name and its value. Otherwise the
                    // reader stays mid-entry and the next selectName misreads the stream.
                    reader.skipName()
                    reader.skipValue()
                }
                // A present but null id fails here with unexpectedNull, which names the property
                // and the reader path. An absent id is caught after the loop instead.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> customerId = nullableStringAdapter.fromJson(reader)
                2 -> firstName = nullableStringAdapter.fromJson(reader)
                3 -> lastName = nullableStringAdapter.fromJson(reader)
                4 -> company = nullableStringAdapter.fromJson(reader)
                5 -> streetAddress = nullableStringAdapter.fromJson(reader)
                6 -> extendedAddress = nullableStringAdapter.fromJson(reader)
                7 -> locality = nullableStringAdapter.fromJson(reader)
                8 -> region = nullableStringAdapter.fromJson(reader)
                9 -> postalCode = nullableStringAdapter.fromJson(reader)
                10 -> countryCodeAlpha2 = nullableStringAdapter.fromJson(reader)
                11 -> countryCodeAlpha3 = nullableStringAdapter.fromJson(reader)
                12 -> countryCodeNumeric = nullableStringAdapter.fromJson(reader)
                13 -> countryName = nullableStringAdapter.fromJson(reader)
                14 -> createdAt = nullableStringAdapter.fromJson(reader)
                15 -> updatedAt = nullableStringAdapter.fromJson(reader)
            }
        }
        // Closing the object first leaves the reader after this object, ready for any enclosing
        // parser.
        reader.endObject()
        // Example: {"customerId":"c1"} reaches here with id still null and throws missingProperty,
        // while every other field just stays null.
        return BillingAddressEntity(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader
            ),
            customerId = customerId,
            firstName = firstName,
            lastName = lastName,
            company = company,
            streetAddress = streetAddress,
            extendedAddress = extendedAddress,
            locality = locality,
            region = region,
            postalCode = postalCode,
            countryCodeAlpha2 = countryCodeAlpha2,
            countryCodeAlpha3 = countryCodeAlpha3,
            countryCodeNumeric = countryCodeNumeric,
            countryName = countryName,
            createdAt = createdAt,
            updatedAt = updatedAt
        )
    }

    override fun toJson(writer: JsonWriter, entity: BillingAddressEntity?) {
        // The nullable parameter comes from the JsonAdapter signature, but only real entities are
        // written. Callers that need null must wrap this adapter with nullSafe.
        if (entity == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null. Whether nulls appear in the output
        // depends on the writer's serializeNulls setting.
        writer.name("id")
        stringAdapter.toJson(writer, entity.id)
        writer.name("customerId")
        nullableStringAdapter.toJson(writer, entity.customerId)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, entity.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, entity.lastName)
        writer.name("company")
        nullableStringAdapter.toJson(writer, entity.company)
        writer.name("streetAddress")
        nullableStringAdapter.toJson(writer, entity.streetAddress)
        writer.name("extendedAddress")
        nullableStringAdapter.toJson(writer, entity.extendedAddress)
        writer.name("locality")
        nullableStringAdapter.toJson(writer, entity.locality)
        writer.name("region")
        nullableStringAdapter.toJson(writer, entity.region)
        writer.name("postalCode")
        nullableStringAdapter.toJson(writer, entity.postalCode)
        writer.name("countryCodeAlpha2")
        nullableStringAdapter.toJson(writer, entity.countryCodeAlpha2)
        writer.name("countryCodeAlpha3")
        nullableStringAdapter.toJson(writer, entity.countryCodeAlpha3)
        writer.name("countryCodeNumeric")
        nullableStringAdapter.toJson(writer, entity.countryCodeNumeric)
        writer.name("countryName")
        nullableStringAdapter.toJson(writer, entity.countryName)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, entity.createdAt)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, entity.updatedAt)
        writer.endObject()
    }
}
