/*
 * Reads and writes JourneyEntity as a JSON object whose journey and tickets values are passed to
 * the adapters Moshi supplies for JourneyWithLegs and JourneyTicketsEntity. Both fields are
 * mandatory. An explicit JSON null fails as soon as it is read, while an absent key fails only
 * after the whole object has been consumed. Unknown keys are skipped.
 */
package com.fentarix.data.journey.model

import com.fentarix.data.journey.JourneyTicketsEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JourneyEntityJsonAdapter(moshi: Moshi) : JsonAdapter<JourneyEntity>() {
    /**
     * Index 0 maps to journey and index 1 to tickets in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("journey", "tickets")
    private val journeyWithLegsAdapter: JsonAdapter<JourneyWithLegs> =
        moshi.adapter(JourneyWithLegs::class.java, emptySet(), "journey")
    private val journeyTicketsEntityAdapter: JsonAdapter<JourneyTicketsEntity> =
        moshi.adapter(JourneyTicketsEntity::class.java, emptySet(), "tickets")

    override fun fromJson(reader: JsonReader): JourneyEntity {
        // Null here means the key has not been seen yet. The non-null check is deferred to
        // construction.
        var journey: JourneyWithLegs? = null
        var tickets: JourneyTicketsEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null value, for example {"journey": null}, throws a
                    // JsonDataException at this point instead of being treated as missing.
                    journey = journeyWithLegsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("journey", "journey", reader)
                }

                1 -> {
                    tickets = journeyTicketsEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tickets", "tickets", reader)
                }
            }
        }
        reader.endObject()
        // For example, {"journey": {...}} with no tickets key gets through the loop, then
        // missingProperty throws, naming tickets and the reader's path.
        return JourneyEntity(
            journey = journey ?: throw Util.missingProperty("journey", "journey", reader),
            tickets = tickets ?: throw Util.missingProperty("tickets", "tickets", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JourneyEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("journey")
        journeyWithLegsAdapter.toJson(writer, value.journey)
        writer.name("tickets")
        journeyTicketsEntityAdapter.toJson(writer, value.tickets)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(35) { append("GeneratedJsonAdapter(").append("JourneyEntity").append(')') }
}
