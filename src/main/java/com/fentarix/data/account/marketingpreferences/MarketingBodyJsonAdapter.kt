/*
 * Converts MarketingBody to and from a JSON object with four boolean flags, in which only
 * walletNotifications is required. fromJson fills local holders in whatever key order arrives and
 * checks the required flag once the object ends. toJson writes all four names in a fixed order,
 * with the three optional flags passed to the writer even when null.
 */
package com.fentarix.data.account.marketingpreferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MarketingBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarketingBody>() {
    /**
     * Key order sets the indices 0 to 3 that the when branches in fromJson match, so the two lists
     * must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("marketingNotifications",
            "walletNotifications", "disruptionNotifications", "overSixteen")

    /**
     * One boxed Boolean adapter serves all three optional flags, so a JSON null stays null instead
     * of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "marketingNotifications")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "walletNotifications")

    /**
     * Capacity 35 is 21 for the prefix, 13 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("MarketingBody").append(')')
    }

    override fun fromJson(reader: JsonReader): MarketingBody {
        reader.beginObject()
        var marketingNotifications: Boolean? = null
        var walletNotifications: Boolean? = null
        var disruptionNotifications: Boolean? = null
        var overSixteen: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> marketingNotifications = nullableBooleanAdapter.fromJson(reader)
                // Unlike the other flags, a null result for walletNotifications is rejected with
                // unexpectedNull.
                1 -> walletNotifications = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("walletNotifications",
                        "walletNotifications", reader)
                2 -> disruptionNotifications = nullableBooleanAdapter.fromJson(reader)
                3 -> overSixteen = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"walletNotifications":true}, the optional flags stay null and the result is
        // built; dropping walletNotifications instead throws missingProperty.
        return MarketingBody(
            marketingNotifications = marketingNotifications,
            walletNotifications = walletNotifications ?: throw Util.missingProperty(
                "walletNotifications", "walletNotifications", reader),
            disruptionNotifications = disruptionNotifications,
            overSixteen = overSixteen
        )
    }

    override fun toJson(writer: JsonWriter, value: MarketingBody?): Unit {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The value has already been checked for null above, so each property is read directly.
        writer.beginObject()
        writer.name("marketingNotifications")
        nullableBooleanAdapter.toJson(writer, value.marketingNotifications)
        writer.name("walletNotifications")
        booleanAdapter.toJson(writer, value.walletNotifications)
        writer.name("disruptionNotifications")
        nullableBooleanAdapter.toJson(writer, value.disruptionNotifications)
        writer.name("overSixteen")
        nullableBooleanAdapter.toJson(writer, value.overSixteen)
        writer.endObject()
    }
}
