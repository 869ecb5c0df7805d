/*
 * Converts SignUpBody to and from JSON with Moshi's streaming reader and writer. fromJson walks
 * the object once and keeps each of the seven fields in a nullable local. It then builds the body,
 * and throws if any field was JSON null or never appeared. toJson writes the same seven keys in a
 * fixed order. The options list, the two shared adapters and the indices matched in fromJson must
 * stay in step, because selectName returns a key's position in options.
 */
package com.fentarix.data.account.signup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignUpBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignUpBody>() {

    /**
     * Order matters: inserting or removing a name here shifts every index matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "firstName", "lastName",
            "email", "password",
            "marketingNotifications",
            "disruptionNotifications",
            "overSixteen"
        )
    /**
     * One String adapter serves all four text fields, and the Boolean adapter below serves all
     * three flags.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "firstName")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isMarketingNewsAccepted"
        )

    /**
     * Unknown keys are skipped, and a repeated key overwrites the earlier value, so the last
     * occurrence wins.
     */
    override fun fromJson(reader: JsonReader): SignUpBody? {
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var password: String? = null
        var isMarketingNewsAccepted: Boolean? = null
        var isServiceUpdates: Boolean? = null
        var isOverSixteen: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once instead of being stored, so null and absent keys are
                // reported by different errors.
                0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "firstName",
                    "firstName",
                    reader
                )
                1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lastName",
                    "lastName",
                    reader
                )
                2 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "email",
                    "email",
                    reader
                )
                3 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "password",
                    "password",
                    reader
                )
                // Error messages name both the Kotlin property and its JSON key, here
                // isMarketingNewsAccepted and marketingNotifications.
                4 -> isMarketingNewsAccepted = booleanAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull(
                        "isMarketingNewsAccepted",
                        "marketingNotifications",
                        reader
                    )
                5 -> isServiceUpdates = booleanAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull(
                        "isServiceUpdates",
                        "disruptionNotifications", reader
                    )
                6 -> isOverSixteen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isOverSixteen",
                    "overSixteen",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including a nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is left after this object for whatever reads
        // next.
        reader.endObject()
        // A local still null here means its key never appeared; for example, a payload with the
        // other six keys but no overSixteen fails on that field.
        return SignUpBody(
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader),
            isMarketingNewsAccepted = isMarketingNewsAccepted ?: throw Util.missingProperty(
                "isMarketingNewsAccepted",
                "marketingNotifications",
                reader
            ),
            isServiceUpdates = isServiceUpdates ?: throw Util.missingProperty(
                "isServiceUpdates",
                "disruptionNotifications",
                reader
            ),
            isOverSixteen = isOverSixteen ?: throw Util.missingProperty(
                "isOverSixteen",
                "overSixteen",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: SignUpBody?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // No null checks are needed while writing because all seven properties are non-null types.
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("marketingNotifications")
        booleanAdapter.toJson(writer, value.isMarketingNewsAccepted)
        writer.name("disruptionNotifications")
        booleanAdapter.toJson(writer, value.isServiceUpdates)
        writer.name("overSixteen")
        booleanAdapter.toJson(writer, value.isOverSixteen)
        writer.endObject()
    }

    /**
     * Names the adapter and its target type in log and debug output.
     */
    override fun toString(): String = StringBuilder(32)
        .append("GeneratedJsonAdapter(").append("SignUpBody").append(')')
        .toString()
}
