/*
 * Converts InitData to and from a flat JSON object with 31 keys, using Moshi's streaming reader
 * and writer. A few child adapters, one per value type and built once in the constructor, are
 * shared by every field of that type. fromJson collects each known key into a nullable local,
 * skips unknown keys, and checks required fields only after the whole object has been read. toJson
 * writes every property in one fixed order, whatever its value.
 */
package com.fentarix.domain.init.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Holds no per-call state, so a single instance can serve repeated fromJson and toJson calls.
 */
class InitDataJsonAdapter(moshi: Moshi) : JsonAdapter<InitData>() {
  /**
   * selectName returns a key's position in this list, and the when branches in fromJson depend on
   * that exact order (0 is s3bucket, 30 is twitterAccount), so adding or reordering keys means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("s3bucket", "brandImage",
      "mapPlaceholder", "partnerImage", "welcomeMessage", "defaultLocation", "defaultZoomLevel",
      "operatingAreaLat", "operatingAreaLon", "operatingArea", "termsConditions", "licenses",
      "privacyPolicy", "paymentQuestions", "phoneNumber", "qrCodes", "flashCards", "promoEnabled",
      "rti", "busBearing", "paypalEnabled", "googlePayEnabled", "visaCheckoutEnabled", "buyTickets",
      "paypalName", "legalName", "journeyPlanner", "customerSupportEmail", "isDepartures",
      "privacyPolicyUrl", "twitterAccount")

  /**
   * Shared by all 15 String? properties, not only the one named in the call.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "s3bucket")

  /**
   * Uses the boxed Double element type, because a List's generic argument must be an object type.
   */
  private val listOfDoubleAdapter: JsonAdapter<List<Double>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
        emptySet(), "defaultLocation")

  /**
   * Used only for defaultZoomLevel, which must be present and not null.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "defaultZoomLevel")

  /**
   * The boxed Float type gives a null-safe adapter, so a JSON null is read as null instead of
   * failing; both operatingAreaLat and operatingAreaLon use it.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "operatingAreaLat")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "operatingArea")

  /**
   * Shared by all 11 Boolean flags, each of which is required and may not be null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "qrCodes")

  /**
   * The capacity of 30 matches the built text exactly: 21 characters for "GeneratedJsonAdapter(",
   * 8 for InitData and 1 for ")".
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("InitData").append(')') }

  /**
   * Reads fields in any order. When a key appears twice, the later value overwrites the earlier
   * one because each branch simply reassigns its local.
   */
  override fun fromJson(reader: JsonReader): InitData {
    // Each local starts as null, so once the loop ends, null means the key was absent, or it was
    // an optional key whose value was JSON null.
    var s3bucket: String? = null
    var brandImage: String? = null
    var mapPlaceholder: String? = null
    var partnerImage: String? = null
    var welcomeMessage: String? = null
    var defaultLocation: List<Double>? = null
    var defaultZoomLevel: Float? = null
    var operatingAreaLat: Float? = null
    var operatingAreaLon: Float? = null
    var operatingArea: Int? = null
    var termsConditions: String? = null
    var licenses: String? = null
    var privacyPolicy: String? = null
    var paymentQuestions: String? = null
    var phoneNumber: String? = null
    var qrCodes: Boolean? = null
    var flashCards: Boolean? = null
    var promoEnabled: Boolean? = null
    var rti: Boolean? = null
    var busBearing: Boolean? = null
    var paypalEnabled: Boolean? = null
    var googlePayEnabled: Boolean? = null
    var visaCheckoutEnabled: Boolean? = null
    var buyTickets: Boolean? = null
    var paypalName: String? = null
    var legalName: String? = null
    var journeyPlanner: Boolean? = null
    var customerSupportEmail: String? = null
    var isDepartures: Boolean? = null
    var privacyPolicyUrl: String? = null
    var twitterAccount: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A return of -1 means the name was not one of the options and has not been consumed yet.
      when (reader.selectName(options)) {
        0 -> s3bucket = nullableStringAdapter.fromJson(reader)
        1 -> brandImage = nullableStringAdapter.fromJson(reader)
        2 -> mapPlaceholder = nullableStringAdapter.fromJson(reader)
        3 -> partnerImage = nullableStringAdapter.fromJson(reader)
        4 -> welcomeMessage = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for a required field fails at once with unexpectedNull. A missing
        // key is only caught after the loop, through missingProperty.
        5 -> defaultLocation = listOfDoubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("defaultLocation", "defaultLocation", reader)
        6 -> defaultZoomLevel = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("defaultZoomLevel", "defaultZoomLevel", reader)
        // Optional numbers keep null both when the key is missing and when its value is null, and
        // the two cases cannot be told apart afterward.
        7 -> operatingAreaLat = nullableFloatAdapter.fromJson(reader)
        8 -> operatingAreaLon = nullableFloatAdapter.fromJson(reader)
        9 -> operatingArea = nullableIntAdapter.fromJson(reader)
        10 -> termsConditions = nullableStringAdapter.fromJson(reader)
        11 -> licenses = nullableStringAdapter.fromJson(reader)
        12 -> privacyPolicy = nullableStringAdapter.fromJson(reader)
        13 -> paymentQuestions = nullableStringAdapter.fromJson(reader)
        14 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        15 -> qrCodes = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("qrCodes", "qrCodes", reader)
        16 -> flashCards = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("flashCards", "flashCards", reader)
        17 -> promoEnabled = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("promoEnabled", "promoEnabled", reader)
        // Same required-flag rule as the other booleans: "rti": null throws here, even though a
        // missing rti only fails during construction.
        18 -> rti = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rti", "rti", reader)
        19 -> busBearing = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("busBearing", "busBearing", reader)
        20 -> paypalEnabled = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paypalEnabled", "paypalEnabled", reader)
        21 -> googlePayEnabled = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("googlePayEnabled", "googlePayEnabled", reader)
        22 -> visaCheckoutEnabled = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("visaCheckoutEnabled", "visaCheckoutEnabled", reader)
        23 -> buyTickets = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("buyTickets", "buyTickets", reader)
        24 -> paypalName = nullableStringAdapter.fromJson(reader)
        25 -> legalName = nullableStringAdapter.fromJson(reader)
        26 -> journeyPlanner = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("journeyPlanner", "journeyPlanner", reader)
        27 -> customerSupportEmail = nullableStringAdapter.fromJson(reader)
        28 -> isDepartures = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isDepartures", "isDepartures", reader)
        29 -> privacyPolicyUrl = nullableStringAdapter.fromJson(reader)
        30 -> twitterAccount = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the reader sits just past this object when fromJson returns.
    reader.endObject()
    // Required values are checked in argument order, so only the first missing one is reported.
    // For example, {"defaultLocation":[1.0,2.0],"defaultZoomLevel":12} passes both of its own
    // checks and then fails on qrCodes, because that is the next required argument.
    return InitData(
        s3bucket = s3bucket,
        brandImage = brandImage,
        mapPlaceholder = mapPlaceholder,
        partnerImage = partnerImage,
        welcomeMessage = welcomeMessage,
        defaultLocation = defaultLocation ?: throw Util.missingProperty("defaultLocation",
            "defaultLocation", reader),
        defaultZoomLevel = defaultZoomLevel ?: throw Util.missingProperty("defaultZoomLevel",
            "defaultZoomLevel", reader),
        operatingAreaLat = operatingAreaLat,
        operatingAreaLon = operatingAreaLon,
        operatingArea = operatingArea,
        termsConditions = termsConditions,
        licenses = licenses,
        privacyPolicy = privacyPolicy,
        paymentQuestions = paymentQuestions,
        phoneNumber = phoneNumber,
        qrCodes = qrCodes ?: throw Util.missingProperty("qrCodes", "qrCodes", reader),
        flashCards = flashCards ?: throw Util.missingProperty("flashCards", "flashCards", reader),
        promoEnabled = promoEnabled ?: throw Util.missingProperty("promoEnabled", "promoEnabled",
            reader),
        rti = rti ?: throw Util.missingProperty("rti", "rti", reader),
        busBearing = busBearing ?: throw Util.missingProperty("busBearing", "busBearing", reader),
        paypalEnabled = paypalEnabled ?: throw Util.missingProperty("paypalEnabled", "paypalEnabled",
            reader),
        googlePayEnabled = googlePayEnabled ?: throw Util.missingProperty("googlePayEnabled",
            "googlePayEnabled", reader),
        visaCheckoutEnabled = visaCheckoutEnabled ?: throw
            Util.missingProperty("visaCheckoutEnabled", "visaCheckoutEnabled", reader),
        buyTickets = buyTickets ?: throw Util.missingProperty("buyTickets", "buyTickets", reader),
        paypalName = paypalName,
        legalName = legalName,
        journeyPlanner = journeyPlanner ?: throw Util.missingProperty("journeyPlanner",
            "journeyPlanner", reader),
        customerSupportEmail = customerSupportEmail,
        isDepartures = isDepartures ?: throw Util.missingProperty("isDepartures", "isDepartures",
            reader),
        privacyPolicyUrl = privacyPolicyUrl,
        twitterAccount = twitterAccount
    )
  }

  /**
   * Refuses a null value outright; writing a null InitData needs the nullSafe wrapper named in the
   * message.
   */
  override fun toJson(writer: JsonWriter, value: InitData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including optional ones holding null. Those pass through the nullable
    // adapters as JSON nulls, which the writer may drop depending on its serializeNulls setting.
    writer.beginObject()
    writer.name("s3bucket")
    nullableStringAdapter.toJson(writer, value.s3bucket)
    writer.name("brandImage")
    nullableStringAdapter.toJson(writer, value.brandImage)
    writer.name("mapPlaceholder")
    nullableStringAdapter.toJson(writer, value.mapPlaceholder)
    writer.name("partnerImage")
    nullableStringAdapter.toJson(writer, value.partnerImage)
    writer.name("welcomeMessage")
    nullableStringAdapter.toJson(writer, value.welcomeMessage)
    writer.name("defaultLocation")
    // Writes the list as stored, so a list that fromJson accepted, empty or not, is written back
    // unchanged.
    listOfDoubleAdapter.toJson(writer, value.defaultLocation)
    writer.name("defaultZoomLevel")
    // Uses the same key text as the options list, which is what lets fromJson read this output
    // back.
    floatAdapter.toJson(writer, value.defaultZoomLevel)
    writer.name("operatingAreaLat")
    nullableFloatAdapter.toJson(writer, value.operatingAreaLat)
    writer.name("operatingAreaLon")
    nullableFloatAdapter.toJson(writer, value.operatingAreaLon)
    writer.name("operatingArea")
    nullableIntAdapter.toJson(writer, value.operatingArea)
    writer.name("termsConditions")
    nullableStringAdapter.toJson(writer, value.termsConditions)
    writer.name("licenses")
    nullableStringAdapter.toJson(writer, value.licenses)
    writer.name("privacyPolicy")
    nullableStringAdapter.toJson(writer, value.privacyPolicy)
    writer.name("paymentQuestions")
    nullableStringAdapter.toJson(writer, value.paymentQuestions)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.name("qrCodes")
    // Each flag is a non-null Boolean, so it always writes true or false and never a null.
    booleanAdapter.toJson(writer, value.qrCodes)
    writer.name("flashCards")
    booleanAdapter.toJson(writer, value.flashCards)
    writer.name("promoEnabled")
    booleanAdapter.toJson(writer, value.promoEnabled)
    writer.name("rti")
    booleanAdapter.toJson(writer, value.rti)
    writer.name("busBearing")
    booleanAdapter.toJson(writer, value.busBearing)
    writer.name("paypalEnabled")
    booleanAdapter.toJson(writer, value.paypalEnabled)
    writer.name("googlePayEnabled")
    booleanAdapter.toJson(writer, value.googlePayEnabled)
    writer.name("visaCheckoutEnabled")
    booleanAdapter.toJson(writer, value.visaCheckoutEnabled)
    writer.name("buyTickets")
    booleanAdapter.toJson(writer, value.buyTickets)
    writer.name("paypalName")
    nullableStringAdapter.toJson(writer, value.paypalName)
    writer.name("legalName")
    nullableStringAdapter.toJson(writer, value.legalName)
    writer.name("journeyPlanner")
    booleanAdapter.toJson(writer, value.journeyPlanner)
    writer.name("customerSupportEmail")
    nullableStringAdapter.toJson(writer, value.customerSupportEmail)
    writer.name("isDepartures")
    booleanAdapter.toJson(writer, value.isDepartures)
    writer.name("privacyPolicyUrl")
    nullableStringAdapter.toJson(writer, value.privacyPolicyUrl)
    writer.name("twitterAccount")
    nullableStringAdapter.toJson(writer, value.twitterAccount)
    // Closes the object opened by beginObject above; the two calls must stay paired so the
    // writer's nesting stays valid.
    writer.endObject()
  }
}
