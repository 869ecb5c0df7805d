/*
 * Converts CreditCardEntity to and from JSON with Moshi's streaming reader and writer. The
 * constructor fetches three delegate adapters from the given Moshi instance: one for nullable
 * strings, one for booleans and one for the nested billing address. Both directions send every
 * property through one of these delegates. fromJson matches keys by their position in the options
 * table and gathers values in locals, building the entity once the object closes. toJson writes
 * the keys in that same fixed order.
 */
package com.fentarix.data.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreditCardEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreditCardEntity>() {

  /**
   * Each name's position here is the number its when branch uses in fromJson, so inserting,
   * removing or reordering a name shifts every later branch. For example, default sits at index 26
   * and feeds isDefault, and maskedNumber at index 5 feeds cardMaskedNumber.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bin", "cardType", "cvv", "cardholderName",
      "cardNumber", "maskedNumber",
      "commercial", "countryOfIssuance", "createdAt", "customerId", "customerLocation", "debit",
      "durbinRegulated", "expirationDate", "expirationMonth", "expirationYear", "healthcare", "imageUrl",
      "issuingBank", "last4", "payroll", "prepaid", "productId", "token", "uniqueNumberIdentifier", "updatedAt",
      "default", "expired", "venmoSdk", "billingAddress")

  /**
   * One delegate serves all 26 string fields, at indices 0 to 25, on both the read and the write
   * path.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "bin")

  /**
   * Serves the three required flags, whose results fromJson checks for null instead of passing
   * them through.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
      "isDefault")

  /**
   * Delegates the nested object to whatever adapter Moshi supplies for BillingAddressEntity.
   */
  private val nullableBillingAddressEntityAdapter: JsonAdapter<BillingAddressEntity?> =
      moshi.adapter(BillingAddressEntity::class.java, emptySet(), "billingAddress")

  /**
   * Every local starts null so that an absent key can be told apart after the loop. String fields
   * and billingAddress accept that null, while the three flags turn it into a missing-property
   * error.
   */
  override fun fromJson(reader: JsonReader): CreditCardEntity {
    var bin: String? = null
    var cardType: String? = null
    var cvv: String? = null
    var cardholderName: String? = null
    var cardNumber: String? = null
    var cardMaskedNumber: String? = null
    var commercial: String? = null
    var countryOfIssuance: String? = null
    var createdAt: String? = null
    var customerId: String? = null
    var customerLocation: String? = null
    var debit: String? = null
    var durbinRegulated: String? = null
    var expirationDate: String? = null
    var expirationMonth: String? = null
    var expirationYear: String? = null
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
    var isDefault: Boolean? = null
    var isExpired: Boolean? = null
    var isVenmoSdk: Boolean? = null
    var billingAddress: BillingAddressEntity? = null
    // The reader must be at the start of a JSON object, or Moshi throws before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for an unknown key. Keys may come in
      // any order, and a repeated key overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> bin = nullableStringAdapter.fromJson(reader)
        1 -> cardType = nullableStringAdapter.fromJson(reader)
        2 -> cvv = nullableStringAdapter.fromJson(reader)
        3 -> cardholderName = nullableStringAdapter.fromJson(reader)
        4 -> cardNumber = nullableStringAdapter.fromJson(reader)
        5 -> cardMaskedNumber = nullableStringAdapter.fromJson(reader)
        6 -> commercial = nullableStringAdapter.fromJson(reader)
        7 -> countryOfIssuance = nullableStringAdapter.fromJson(reader)
        8 -> createdAt = nullableStringAdapter.fromJson(reader)
        9 -> customerId = nullableStringAdapter.fromJson(reader)
        10 -> customerLocation = nullableStringAdapter.fromJson(reader)
        11 -> debit = nullableStringAdapter.fromJson(reader)
        12 -> durbinRegulated = nullableStringAdapter.fromJson(reader)
        13 -> expirationDate = nullableStringAdapter.fromJson(reader)
        14 -> expirationMonth = nullableStringAdapter.fromJson(reader)
        15 -> expirationYear = nullableStringAdapter.fromJson(reader)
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
        // An explicit null for this flag fails with an unexpected-null error naming both isDefault
        // and the key default. The next two flags follow the same pattern.
        26 -> isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
            "default", reader)
        27 -> isExpired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isExpired",
            "expired", reader)
        28 -> isVenmoSdk = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVenmoSdk",
            "venmoSdk", reader)
        29 -> billingAddress = nullableBillingAddressEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // On -1 the name has not been consumed, so both the name and its whole value, nested
          // objects included, are skipped to keep the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so a caller reading an enclosing array or object continues from
    // after this entity.
    reader.endObject()
    // Required flags are checked only here, after the whole object is read. Input such as
    // {"bin":"1"} reads fine but fails on isDefault as a missing property, before expired is
    // looked at.
    return CreditCardEntity(
        bin = bin,
        cardType = cardType,
        cvv = cvv,
        cardholderName = cardholderName,
        cardNumber = cardNumber,
        cardMaskedNumber = cardMaskedNumber,
        commercial = commercial,
        countryOfIssuance = countryOfIssuance,
        createdAt = createdAt,
        customerId = customerId,
        customerLocation = customerLocation,
        debit = debit,
        durbinRegulated = durbinRegulated,
        expirationDate = expirationDate,
        expirationMonth = expirationMonth,
        expirationYear = expirationYear,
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
        isDefault = isDefault ?: throw Util.missingProperty("isDefault", "default", reader),
        isExpired = isExpired ?: throw Util.missingProperty("isExpired", "expired", reader),
        isVenmoSdk = isVenmoSdk ?: throw Util.missingProperty("isVenmoSdk", "venmoSdk", reader),
        billingAddress = billingAddress
    )
  }

  /**
   * Writes every key under its JSON name in options order, so cardMaskedNumber goes out as
   * maskedNumber. Whether null strings appear as explicit nulls depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: CreditCardEntity?) {
    // A null entity is rejected instead of being written as JSON null. Wrapping the adapter with
    // nullSafe is the way to allow null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bin")
    nullableStringAdapter.toJson(writer, value.bin)
    writer.name("cardType")
    nullableStringAdapter.toJson(writer, value.cardType)
    writer.name("cvv")
    nullableStringAdapter.toJson(writer, value.cvv)
    writer.name("cardholderName")
    nullableStringAdapter.toJson(writer, value.cardholderName)
    writer.name("cardNumber")
    nullableStringAdapter.toJson(writer, value.cardNumber)
    writer.name("maskedNumber")
    nullableStringAdapter.toJson(writer, value.cardMaskedNumber)
    writer.name("commercial")
    nullableStringAdapter.toJson(writer, value.commercial)
    writer.name("countryOfIssuance")
    nullableStringAdapter.toJson(writer, value.countryOfIssuance)
    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, value.createdAt)
    writer.name("customerId")
    nullableStringAdapter.toJson(writer, value.customerId)
    writer.name("customerLocation")
    nullableStringAdapter.toJson(writer, value.customerLocation)
    writer.name("debit")
    nullableStringAdapter.toJson(writer, value.debit)
    writer.name("durbinRegulated")
    nullableStringAdapter.toJson(writer, value.durbinRegulated)
    writer.name("expirationDate")
    nullableStringAdapter.toJson(writer, value.expirationDate)
    writer.name("expirationMonth")
    nullableStringAdapter.toJson(writer, value.expirationMonth)
    writer.name("expirationYear")
    nullableStringAdapter.toJson(writer, value.expirationYear)
    writer.name("healthcare")
    nullableStringAdapter.toJson(writer, value.healthcare)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("issuingBank")
    nullableStringAdapter.toJson(writer, value.issuingBank)
    writer.name("last4")
    nullableStringAdapter.toJson(writer, value.last4)
    writer.name("payroll")
    nullableStringAdapter.toJson(writer, value.payroll)
    writer.name("prepaid")
    nullableStringAdapter.toJson(writer, value.prepaid)
    writer.name("productId")
    nullableStringAdapter.toJson(writer, value.productId)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value.token)
    writer.name("uniqueNumberIdentifier")
    nullableStringAdapter.toJson(writer, value.uniqueNumberIdentifier)
    writer.name("updatedAt")
    nullableStringAdapter.toJson(writer, value.updatedAt)
    writer.name("default")
    // These come from non-null properties, so the three flag keys are always written, and fromJson
    // can read them back without a missing-property error.
    booleanAdapter.toJson(writer, value.isDefault)
    writer.name("expired")
    booleanAdapter.toJson(writer, value.isExpired)
    writer.name("venmoSdk")
    booleanAdapter.toJson(writer, value.isVenmoSdk)
    writer.name("billingAddress")
    nullableBillingAddressEntityAdapter.toJson(writer, value.billingAddress)
    writer.endObject()
  }

  /**
   * The capacity 38 fits the text exactly: 21 characters for GeneratedJsonAdapter(, 16 for
   * CreditCardEntity and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CreditCardEntity").append(')')
  }
}
