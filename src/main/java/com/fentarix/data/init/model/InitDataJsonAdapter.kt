/*
 * Converts between JSON objects and InitData with Moshi, reading and writing thirty-one named
 * keys. fromJson walks the object once. It matches each key against the options table by index and
 * decodes the value with one of six type adapters taken from the Moshi instance at construction.
 * The results collect in local variables and reach the InitData constructor only after the object
 * is closed. Nullable keys may be absent or null, while the eleven Boolean keys must be present
 * and non-null or reading fails. toJson writes the same keys in the same order, mapping a few
 * renamed properties back to their JSON names.
 */
package com.fentarix.data.init.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Holds one adapter per value type rather than per key; each is fetched once here and reused for
 * every read and write.
 */
class InitDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InitData>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order: inserting a key before phone would move phone from 14 to 15 and
   * make branch 14 read the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("config", "brandImage",
      "mapPlaceholder", "partnerImage", "welcomeMessage", "defaultLocation", "defaultZoomLevel",
      "operatingArea", "operatingAreaLat", "operatingAreaLon", "termsConditions", "licenses",
      "privacyPolicy", "paymentQuestions", "phone", "qrCodes", "flashCards", "promoEnabled",
      "rti", "busBearing", "paypal", "googlePay", "visaCheckout", "buyTickets", "paypalName",
      "journeyPlanner", "customerSupportEmail", "departures", "twitterAccount", "privacyPolicyUrl",
      "legalName")

  /**
   * Decodes the nested config object; a missing or null config leaves the property null.
   */
  private val nullableConfigEntityAdapter: JsonAdapter<ConfigEntity?> =
      moshi.adapter(ConfigEntity::class.java, emptySet(), "config")

  /**
   * Shared by all fourteen nullable string keys; the third argument names only the first key that
   * uses it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "brandImage")

  /**
   * Uses the boxed Double type because a List type argument cannot be the primitive double.
   */
  private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
      emptySet(), "defaultLocation")

  /**
   * javaObjectType gives the boxed Float so the adapter can return null; it is shared by
   * defaultZoomLevel, operatingAreaLat and operatingAreaLon.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "defaultZoomLevel")

  /**
   * Boxed Int for operatingArea, so a JSON null yields null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "operatingArea")

  /**
   * Shared by all eleven flag keys, which InitData takes as non-null values; fromJson still guards
   * every read with an elvis throw.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "qrCodes")

  /**
   * The capacity of 30 equals the length of the text built, so the buffer never grows.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("InitData").append(')') }

  /**
   * Consumes exactly one JSON object; a duplicated key overwrites the earlier value, so the last
   * occurrence wins.
   */
  override fun fromJson(reader: JsonReader): InitData {
    reader.beginObject()
    // Every local starts as null, so after the loop a null flag means its key never appeared; for
    // nullable fields, absence and an explicit null look the same.
    var config: ConfigEntity? = null
    var brandImage: String? = null
    var mapPlaceholder: String? = null
    var partnerImage: String? = null
    var welcomeMessage: String? = null
    var defaultLocation: List<Double>? = null
    var defaultZoomLevel: Float? = null
    var operatingArea: Int? = null
    var operatingAreaLat: Float? = null
    var operatingAreaLon: Float? = null
    var termsConditions: String? = null
    var licenses: String? = null
    var privacyPolicy: String? = null
    var paymentQuestions: String? = null
    var phone: String? = null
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
    var journeyPlanner: Boolean? = null
    var customerSupportEmail: String? = null
    var isDepartures: Boolean? = null
    var twitterAccount: String? = null
    var privacyPolicyUrl: String? = null
    var legalName: String? = null
    while (reader.hasNext()) {
      // selectName matches the next name against options and returns its index, or -1 for a name
      // not in the table, leaving that name unconsumed.
      when (reader.selectName(options)) {
        0 -> config = nullableConfigEntityAdapter.fromJson(reader)
        1 -> brandImage = nullableStringAdapter.fromJson(reader)
        2 -> mapPlaceholder = nullableStringAdapter.fromJson(reader)
        3 -> partnerImage = nullableStringAdapter.fromJson(reader)
        4 -> welcomeMessage = nullableStringAdapter.fromJson(reader)
        5 -> defaultLocation = nullableListOfDoubleAdapter.fromJson(reader)
        6 -> defaultZoomLevel = nullableFloatAdapter.fromJson(reader)
        7 -> operatingArea = nullableIntAdapter.fromJson(reader)
        8 -> operatingAreaLat = nullableFloatAdapter.fromJson(reader)
        9 -> operatingAreaLon = nullableFloatAdapter.fromJson(reader)
        10 -> termsConditions = nullableStringAdapter.fromJson(reader)
        11 -> licenses = nullableStringAdapter.fromJson(reader)
        12 -> privacyPolicy = nullableStringAdapter.fromJson(reader)
        13 -> paymentQuestions = nullableStringAdapter.fromJson(reader)
        14 -> phone = nullableStringAdapter.fromJson(reader)
        // A flag that decodes to null fails at once with a JsonDataException naming both the
        // property and the JSON key, here identical.
        15 -> qrCodes = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qrCodes",
            "qrCodes", reader)
        16 -> flashCards = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flashCards",
            "flashCards", reader)
        17 -> promoEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoEnabled",
            "promoEnabled", reader)
        18 -> rti = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rti", "rti",
            reader)
        19 -> busBearing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("busBearing",
            "busBearing", reader)
        // The property paypalEnabled is read from the JSON key paypal; the error names both, as in
        // the googlePay and visaCheckout branches.
        20 -> paypalEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "paypalEnabled", "paypal", reader)
        21 -> googlePayEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "googlePayEnabled", "googlePay", reader)
        22 -> visaCheckoutEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "visaCheckoutEnabled", "visaCheckout", reader)
        23 -> buyTickets = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buyTickets",
            "buyTickets", reader)
        24 -> paypalName = nullableStringAdapter.fromJson(reader)
        25 -> journeyPlanner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "journeyPlanner", "journeyPlanner", reader)
        26 -> customerSupportEmail = nullableStringAdapter.fromJson(reader)
        // The JSON key departures fills the property isDepartures.
        27 -> isDepartures = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isDepartures", "departures", reader)
        28 -> twitterAccount = nullableStringAdapter.fromJson(reader)
        29 -> privacyPolicyUrl = nullableStringAdapter.fromJson(reader)
        30 -> legalName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then its value keeps the reader on the next key; without
          // skipValue, the next selectName would meet a value instead of a name.
          reader.skipValue()
        }
      }
    }
    // Runs after the loop so the whole object is consumed before construction, leaving the reader
    // past the closing brace.
    reader.endObject()
    // Required flags are checked only here: a flag absent from the object is still null and
    // missingProperty throws. For example, {"qrCodes": true} fails at flashCards, the first unset
    // flag in argument order. The JSON key phone becomes phoneNumber.
    return InitData(
        config = config,
        brandImage = brandImage,
        mapPlaceholder = mapPlaceholder,
        partnerImage = partnerImage,
        welcomeMessage = welcomeMessage,
        defaultLocation = defaultLocation,
        defaultZoomLevel = defaultZoomLevel,
        operatingArea = operatingArea,
        operatingAreaLat = operatingAreaLat,
        operatingAreaLon = operatingAreaLon,
        termsConditions = termsConditions,
        licenses = licenses,
        privacyPolicy = privacyPolicy,
        paymentQuestions = paymentQuestions,
        phoneNumber = phone,
        qrCodes = qrCodes ?: throw Util.missingProperty("qrCodes", "qrCodes", reader),
        flashCards = flashCards ?: throw Util.missingProperty("flashCards", "flashCards", reader),
        promoEnabled = promoEnabled ?: throw Util.missingProperty("promoEnabled", "promoEnabled",
            reader),
        rti = rti ?: throw Util.missingProperty("rti", "rti", reader),
        busBearing = busBearing ?: throw Util.missingProperty("busBearing", "busBearing", reader),
        paypalEnabled = paypalEnabled ?: throw Util.missingProperty("paypalEnabled", "paypal",
            reader),
        googlePayEnabled = googlePayEnabled ?: throw Util.missingProperty("googlePayEnabled",
            "googlePay", reader),
        visaCheckoutEnabled = visaCheckoutEnabled ?: throw
            Util.missingProperty("visaCheckoutEnabled", "visaCheckout", reader),
        buyTickets = buyTickets ?: throw Util.missingProperty("buyTickets", "buyTickets", reader),
        paypalName = paypalName,
        journeyPlanner = journeyPlanner ?: throw Util.missingProperty("journeyPlanner",
            "journeyPlanner", reader),
        customerSupportEmail = customerSupportEmail,
        isDepartures = isDepartures ?: throw Util.missingProperty("isDepartures", "departures",
            reader),
        twitterAccount = twitterAccount,
        privacyPolicyUrl = privacyPolicyUrl,
        legalName = legalName
    )
  }

  /**
   * Writes every InitData key in options order, nullable ones included; whether a null value
   * appears in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: InitData?) {
    // A null InitData is refused rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("config")
    nullableConfigEntityAdapter.toJson(writer, value.config)
    writer.name("brandImage")
    nullableStringAdapter.toJson(writer, value.brandImage)
    writer.name("mapPlaceholder")
    nullableStringAdapter.toJson(writer, value.mapPlaceholder)
    writer.name("partnerImage")
    nullableStringAdapter.toJson(writer, value.partnerImage)
    writer.name("welcomeMessage")
    nullableStringAdapter.toJson(writer, value.welcomeMessage)
    writer.name("defaultLocation")
    nullableListOfDoubleAdapter.toJson(writer, value.defaultLocation)
    writer.name("defaultZoomLevel")
    nullableFloatAdapter.toJson(writer, value.defaultZoomLevel)
    writer.name("operatingArea")
    nullableIntAdapter.toJson(writer, value.operatingArea)
    writer.name("operatingAreaLat")
    nullableFloatAdapter.toJson(writer, value.operatingAreaLat)
    writer.name("operatingAreaLon")
    nullableFloatAdapter.toJson(writer, value.operatingAreaLon)
    writer.name("termsConditions")
    nullableStringAdapter.toJson(writer, value.termsConditions)
    writer.name("licenses")
    nullableStringAdapter.toJson(writer, value.licenses)
    writer.name("privacyPolicy")
    nullableStringAdapter.toJson(writer, value.privacyPolicy)
    writer.name("paymentQuestions")
    nullableStringAdapter.toJson(writer, value.paymentQuestions)
    // Written under phone, the key fromJson reads into phoneNumber, so output read back fills the
    // same property.
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.name("qrCodes")
    booleanAdapter.toJson(writer, value.qrCodes)
    writer.name("flashCards")
    booleanAdapter.toJson(writer, value.flashCards)
    writer.name("promoEnabled")
    booleanAdapter.toJson(writer, value.promoEnabled)
    writer.name("rti")
    booleanAdapter.toJson(writer, value.rti)
    writer.name("busBearing")
    booleanAdapter.toJson(writer, value.busBearing)
    // Renamed properties go back to their JSON keys here: paypal, googlePay, visaCheckout and,
    // below, departures.
    writer.name("paypal")
    booleanAdapter.toJson(writer, value.paypalEnabled)
    writer.name("googlePay")
    booleanAdapter.toJson(writer, value.googlePayEnabled)
    writer.name("visaCheckout")
    booleanAdapter.toJson(writer, value.visaCheckoutEnabled)
    writer.name("buyTickets")
    booleanAdapter.toJson(writer, value.buyTickets)
    writer.name("paypalName")
    nullableStringAdapter.toJson(writer, value.paypalName)
    writer.name("journeyPlanner")
    booleanAdapter.toJson(writer, value.journeyPlanner)
    writer.name("customerSupportEmail")
    nullableStringAdapter.toJson(writer, value.customerSupportEmail)
    writer.name("departures")
    booleanAdapter.toJson(writer, value.isDepartures)
    writer.name("twitterAccount")
    nullableStringAdapter.toJson(writer, value.twitterAccount)
    writer.name("privacyPolicyUrl")
    nullableStringAdapter.toJson(writer, value.privacyPolicyUrl)
    writer.name("legalName")
    nullableStringAdapter.toJson(writer, value.legalName)
    // Closes the object opened by beginObject; every name must have been followed by its value
    // before this.
    writer.endObject()
  }
}
