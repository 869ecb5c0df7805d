/*
 * Converts AgencyEntity to and from a JSON object keyed agencyName and agencyUrl, using one
 * nullable String adapter for both fields. Reading matches keys against a prebuilt options table
 * and ignores any others. Writing emits both names in fixed order; null values are kept or dropped
 * according to the writer's serializeNulls setting.
 */
package com.fentarix.data.journey.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AgencyEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AgencyEntity>() {
    /**
     * The order here fixes the indices selectName returns: 0 for agencyName, 1 for agencyUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agencyName", "agencyUrl")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "agencyName")

    override fun fromJson(reader: JsonReader): AgencyEntity {
        var agencyName: String? = null
        var agencyUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means an unknown key, so its name and value are skipped to leave the
            // reader at the next key. A repeated key overwrites the earlier value, so the last one
            // wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> agencyName = nullableStringAdapter.fromJson(reader)
                1 -> agencyUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Missing keys leave their fields null, so an empty object {} yields AgencyEntity(null,
        // null).
        return AgencyEntity(
            agencyName = agencyName,
            agencyUrl = agencyUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: AgencyEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agencyName")
        nullableStringAdapter.toJson(writer, value.agencyName)
        writer.name("agencyUrl")
        nullableStringAdapter.toJson(writer, value.agencyUrl)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(34) { append("GeneratedJsonAdapter(").append("AgencyEntity").append(')') }
}
