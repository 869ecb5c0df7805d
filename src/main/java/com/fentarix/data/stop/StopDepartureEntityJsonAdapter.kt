/*
 * Converts between JSON objects and StopDepartureEntity, one object per call. fromJson matches
 * each key against a fixed name table and keeps each value in a nullable local. It builds the
 * entity only after the closing brace, so keys may come in any order. Strings, booleans, the delay
 * and the nested objects go to adapters obtained from the Moshi instance when this adapter is
 * built. toJson writes the same thirteen keys back in table order, including the monitoredCall
 * name used for the times.
 */
package com.fentarix.data.stop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StopDepartureEntityJsonAdapter(moshi: Moshi) : JsonAdapter<StopDepartureEntity>() {
    /**
     * The index in this table is what selectName returns, so the order here must match the when
     * branches in fromJson: lineRef is 0 and routeInformation is 12.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lineRef", "journeyRef",
        "directionRef", "publishedLineName", "vehicleFeatureRef", "vehicleRef", "destinationRef",
        "destinationName", "monitored", "isDelayed", "delay", "monitoredCall", "routeInformation")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "lineRef")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "vehicleFeatureRef")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "monitored")
    /**
     * Uses the boxed Integer class because the delay may be null, which a primitive int cannot
     * hold.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "delay")
    /**
     * Reads the object stored under the key monitoredCall, not under the Kotlin property name.
     */
    private val departureAndArrivalTimesAdapter: JsonAdapter<DepartureAndArrivalTimes> =
        moshi.adapter<DepartureAndArrivalTimes>(DepartureAndArrivalTimes::class.java, emptySet(),
            "departureAndArrivalTimes")
    private val routeInformationAdapter: JsonAdapter<RouteInformation> =
        moshi.adapter<RouteInformation>(RouteInformation::class.java, emptySet(), "routeInformation")

    /**
     * A capacity of 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("StopDepartureEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): StopDepartureEntity {
        reader.beginObject()
        var lineRef: String? = null
        var journeyRef: String? = null
        var directionRef: String? = null
        var publishedLineName: String? = null
        var vehicleFeatureRef: String? = null
        var vehicleRef: String? = null
        var destinationRef: String? = null
        var destinationName: String? = null
        var monitored: Boolean? = null
        var isDelayed: Boolean? = null
        var delay: Int? = null
        var departureAndArrivalTimes: DepartureAndArrivalTimes? = null
        var routeInformation: RouteInformation? = null
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key given as JSON null fails here at once, while a required key that
                // never appears fails only after the loop, in the constructor call.
                0 -> lineRef = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("lineRef", "lineRef", reader)
                1 -> journeyRef = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("journeyRef", "journeyRef", reader)
                2 -> directionRef = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("directionRef", "directionRef", reader)
                3 -> publishedLineName = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("publishedLineName", "publishedLineName", reader)
                // Nullable fields accept both JSON null and absence, and stay null in either case.
                4 -> vehicleFeatureRef = nullableStringAdapter.fromJson(reader)
                5 -> vehicleRef = nullableStringAdapter.fromJson(reader)
                6 -> destinationRef = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("destinationRef", "destinationRef", reader)
                7 -> destinationName = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("destinationName", "destinationName", reader)
                8 -> monitored = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("monitored", "monitored", reader)
                9 -> isDelayed = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("isDelayed", "isDelayed", reader)
                10 -> delay = nullableIntAdapter.fromJson(reader)
                // The error names both the Kotlin property and the JSON key monitoredCall, so a
                // failure can be traced from either side.
                11 -> departureAndArrivalTimes = departureAndArrivalTimesAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("departureAndArrivalTimes", "monitoredCall", reader)
                12 -> routeInformation = routeInformationAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("routeInformation", "routeInformation", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the key and skipValue drops its whole
                    // value, nested objects included, so the next hasNext sees the following key.
                    reader.skipValue()
                }
            }
        }
        // This must run after the loop so that the reader is left past this object's closing brace
        // for the caller, such as a list adapter reading the next element.
        reader.endObject()
        // A required local that is still null here means its key was absent, and missingProperty
        // reports it; vehicleFeatureRef, vehicleRef and delay pass through as null.
        return StopDepartureEntity(
            lineRef = lineRef ?: throw Util.missingProperty("lineRef", "lineRef", reader),
            journeyRef = journeyRef ?: throw Util.missingProperty("journeyRef", "journeyRef",
                reader),
            directionRef = directionRef ?: throw Util.missingProperty("directionRef",
                "directionRef", reader),
            publishedLineName = publishedLineName ?: throw Util.missingProperty(
                "publishedLineName", "publishedLineName", reader),
            vehicleFeatureRef = vehicleFeatureRef,
            vehicleRef = vehicleRef,
            destinationRef = destinationRef ?: throw Util.missingProperty("destinationRef",
                "destinationRef", reader),
            destinationName = destinationName ?: throw Util.missingProperty("destinationName",
                "destinationName", reader),
            monitored = monitored ?: throw Util.missingProperty("monitored", "monitored", reader),
            isDelayed = isDelayed ?: throw Util.missingProperty("isDelayed", "isDelayed", reader),
            delay = delay,
            departureAndArrivalTimes = departureAndArrivalTimes ?: throw
                Util.missingProperty("departureAndArrivalTimes", "monitoredCall", reader),
            routeInformation = routeInformation ?: throw
                Util.missingProperty("routeInformation", "routeInformation", reader)
        )
    }

    /**
     * Writes every constructor property but not departureTime, which is computed and has no key.
     */
    override fun toJson(writer: JsonWriter, value_: StopDepartureEntity?) {
        if (value_ == null) {
            // A null value has no object to write, so callers that may hold null wrap this adapter
            // with nullSafe.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lineRef")
        stringAdapter.toJson(writer, value_.lineRef)
        writer.name("journeyRef")
        stringAdapter.toJson(writer, value_.journeyRef)
        writer.name("directionRef")
        stringAdapter.toJson(writer, value_.directionRef)
        writer.name("publishedLineName")
        stringAdapter.toJson(writer, value_.publishedLineName)
        writer.name("vehicleFeatureRef")
        nullableStringAdapter.toJson(writer, value_.vehicleFeatureRef)
        writer.name("vehicleRef")
        nullableStringAdapter.toJson(writer, value_.vehicleRef)
        writer.name("destinationRef")
        stringAdapter.toJson(writer, value_.destinationRef)
        writer.name("destinationName")
        stringAdapter.toJson(writer, value_.destinationName)
        writer.name("monitored")
        booleanAdapter.toJson(writer, value_.monitored)
        writer.name("isDelayed")
        booleanAdapter.toJson(writer, value_.isDelayed)
        writer.name("delay")
        nullableIntAdapter.toJson(writer, value_.delay)
        // Uses the JSON key monitoredCall so that fromJson can read the output back.
        writer.name("monitoredCall")
        departureAndArrivalTimesAdapter.toJson(writer, value_.departureAndArrivalTimes)
        writer.name("routeInformation")
        routeInformationAdapter.toJson(writer, value_.routeInformation)
        writer.endObject()
    }
}
