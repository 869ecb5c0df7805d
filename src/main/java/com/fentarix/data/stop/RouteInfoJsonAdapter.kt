/*
 * Converts RouteInfo objects to and from JSON objects with seven keys. Each value is handed to a
 * nested adapter that is fetched from the Moshi instance once, at construction. Reading matches
 * keys by index against a fixed options table and keeps the last value seen for each key. Unknown
 * keys are skipped, and the RouteInfo is built only after the closing brace, so a missing or null
 * field fails with a Moshi exception naming that field. Writing emits the same seven keys in table
 * order and rejects a null top-level value.
 */
package com.fentarix.data.stop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated Moshi Adapter for the {@link RouteInfo} DTO
 */
class RouteInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RouteInfo>() {
  /**
   * Key order here fixes the indices that selectName returns in fromJson, so ref is 0 and
   * routeInformation is 6; reordering these names without changing the when branches would store
   * values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ref", "vehicleRef", "lineRef",
      "geo", "stopProgress", "destination", "routeInformation")

  /**
   * One String adapter serves ref, vehicleRef and lineRef; the trailing "ref" is only the field
   * name attached to this lookup, not a restriction on where the adapter is used.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "ref")

  private val busLocationAdapter: JsonAdapter<BusLocation> =
      moshi.adapter<BusLocation>(BusLocation::class.java, emptySet(), "geo")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "stopProgress")

  private val destinationAdapter: JsonAdapter<Destination> =
      moshi.adapter<Destination>(Destination::class.java, emptySet(), "destination")

  private val routeInformationAdapter: JsonAdapter<RouteInformation> =
      moshi.adapter<RouteInformation>(RouteInformation::class.java, emptySet(), "routeInformation")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("RouteInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): RouteInfo {
    reader.beginObject()
    var ref: String? = null
    var vehicleRef: String? = null
    var lineRef: String? = null
    var geo: BusLocation? = null
    var stopProgress: Double? = null
    var destination: Destination? = null
    var routeInformation: RouteInformation? = null
    // If a key appears twice, the later value overwrites the earlier one, while a JSON null for
    // any known key throws at once rather than waiting for the missing-property checks.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ref = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ref", "ref", reader)
        1 -> vehicleRef = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleRef",
            "vehicleRef", reader)
        2 -> lineRef = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lineRef",
            "lineRef", reader)
        3 -> geo = busLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geo", "geo",
            reader)
        4 -> stopProgress = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stopProgress",
            "stopProgress", reader)
        5 -> destination = destinationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "destination", "destination", reader)
        6 -> routeInformation = routeInformationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "routeInformation", "routeInformation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null local here means the key never appeared; for example, an object holding only ref and
    // geo throws for vehicleRef, the first absent argument in the order written.
    return RouteInfo(
        ref = ref ?: throw Util.missingProperty("ref", "ref", reader),
        vehicleRef = vehicleRef ?: throw Util.missingProperty("vehicleRef", "vehicleRef", reader),
        lineRef = lineRef ?: throw Util.missingProperty("lineRef", "lineRef", reader),
        geo = geo ?: throw Util.missingProperty("geo", "geo", reader),
        stopProgress = stopProgress ?: throw Util.missingProperty("stopProgress", "stopProgress",
            reader),
        destination = destination ?: throw Util.missingProperty("destination", "destination",
            reader),
        routeInformation = routeInformation ?: throw Util.missingProperty("routeInformation",
            "routeInformation", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RouteInfo?) {
    // Because every RouteInfo field is non-null, this top-level check is the only null handling
    // needed before writing.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ref")
    stringAdapter.toJson(writer, value.ref)
    writer.name("vehicleRef")
    stringAdapter.toJson(writer, value.vehicleRef)
    writer.name("lineRef")
    stringAdapter.toJson(writer, value.lineRef)
    writer.name("geo")
    busLocationAdapter.toJson(writer, value.geo)
    writer.name("stopProgress")
    doubleAdapter.toJson(writer, value.stopProgress)
    writer.name("destination")
    destinationAdapter.toJson(writer, value.destination)
    writer.name("routeInformation")
    routeInformationAdapter.toJson(writer, value.routeInformation)
    writer.endObject()
  }
}
