/*
 * Converts CustomerData to and from a JSON object with Moshi. The constructor gets one child
 * adapter per distinct field type from the given Moshi instance, and fromJson and toJson then
 * share those adapters and the options table. Reading matches each key against options by
 * position, stores the value in a local variable, and builds the data class once the object
 * closes. Writing emits all sixteen keys in a fixed order and hands each value to its child
 * adapter.
 */
package com.fentarix.data.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CustomerDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomerData>() {
  /**
   * Key order here matters because selectName returns the position in this list, and the when
   * branches in fromJson map 0 to id through 15 to threeDS. Inserting or reordering a name
   * requires renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "merchantId", "firstName", "lastName", "company", "email", "phone", "fax", "website",
      "createdAt", "updatedAt", "customFields", "creditCards", "paypalAccounts",
      "visaCheckoutCards", "threeDS")

  /**
   * One String adapter serves all twelve string fields. The trailing "id" is only a label for the
   * lookup, not a restriction to that field.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableListOfCreditCardEntityAdapter: JsonAdapter<List<CreditCardEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CreditCardEntity::class.java),
      emptySet(), "creditCards")

  private val nullableListOfPaypalAccountEntityAdapter: JsonAdapter<List<PaypalAccountEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PaypalAccountEntity::class.java), emptySet(), "paypalAccounts")

  private val nullableListOfVisaCheckoutCardEntityAdapter:
      JsonAdapter<List<VisaCheckoutCardEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VisaCheckoutCardEntity::class.java),
      emptySet(), "visaCheckoutCards")

  /**
   * Uses the boxed Boolean type so that a JSON null comes back as null instead of failing as a
   * primitive.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "threeDS")

  /**
   * Capacity 34 is the exact length of the result: 21 characters for GeneratedJsonAdapter( plus 12
   * for CustomerData plus one for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CustomerData").append(')') }

  override fun fromJson(reader: JsonReader): CustomerData? {
    var id: String? = null
    var merchantId: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var company: String? = null
    var email: String? = null
    var phone: String? = null
    var fax: String? = null
    var website: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var customFields: String? = null
    var creditCards: List<CreditCardEntity>? = null
    var paypalAccounts: List<PaypalAccountEntity>? = null
    var visaCheckoutCards: List<VisaCheckoutCardEntity>? = null
    var threeDS: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value. A key that never appears leaves its
      // local null, which the constructor accepts because every field is nullable.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> merchantId = nullableStringAdapter.fromJson(reader)
        2 -> firstName = nullableStringAdapter.fromJson(reader)
        3 -> lastName = nullableStringAdapter.fromJson(reader)
        4 -> company = nullableStringAdapter.fromJson(reader)
        5 -> email = nullableStringAdapter.fromJson(reader)
        6 -> phone = nullableStringAdapter.fromJson(reader)
        7 -> fax = nullableStringAdapter.fromJson(reader)
        8 -> website = nullableStringAdapter.fromJson(reader)
        9 -> createdAt = nullableStringAdapter.fromJson(reader)
        10 -> updatedAt = nullableStringAdapter.fromJson(reader)
        11 -> customFields = nullableStringAdapter.fromJson(reader)
        12 -> creditCards = nullableListOfCreditCardEntityAdapter.fromJson(reader)
        13 -> paypalAccounts = nullableListOfPaypalAccountEntityAdapter.fromJson(reader)
        14 -> visaCheckoutCards = nullableListOfVisaCheckoutCardEntityAdapter.fromJson(reader)
        15 -> threeDS = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognized keys and their whole values, including nested objects or arrays, are
          // discarded so that extra fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CustomerData(
        id = id,
        merchantId = merchantId,
        firstName = firstName,
        lastName = lastName,
        company = company,
        email = email,
        phone = phone,
        fax = fax,
        website = website,
        createdAt = createdAt,
        updatedAt = updatedAt,
        customFields = customFields,
        creditCards = creditCards,
        paypalAccounts = paypalAccounts,
        visaCheckoutCards = visaCheckoutCards,
        threeDS = threeDS
    )
  }

  override fun toJson(writer: JsonWriter, data: CustomerData?) {
    // Unlike reading, writing rejects a null CustomerData. Callers that must write null wrap this
    // adapter with nullSafe.
    if (data == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name is written even when its value is null; whether a null pair actually appears in
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, data.id)
    writer.name("merchantId")
    nullableStringAdapter.toJson(writer, data.merchantId)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, data.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, data.lastName)
    writer.name("company")
    nullableStringAdapter.toJson(writer, data.company)
    writer.name("email")
    nullableStringAdapter.toJson(writer, data.email)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, data.phone)
    writer.name("fax")
    nullableStringAdapter.toJson(writer, data.fax)
    writer.name("website")
    nullableStringAdapter.toJson(writer, data.website)
    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, data.createdAt)
    writer.name("updatedAt")
    nullableStringAdapter.toJson(writer, data.updatedAt)
    writer.name("customFields")
    nullableStringAdapter.toJson(writer, data.customFields)
    writer.name("creditCards")
    nullableListOfCreditCardEntityAdapter.toJson(writer, data.creditCards)
    writer.name("paypalAccounts")
    nullableListOfPaypalAccountEntityAdapter.toJson(writer, data.paypalAccounts)
    writer.name("visaCheckoutCards")
    nullableListOfVisaCheckoutCardEntityAdapter.toJson(writer, data.visaCheckoutCards)
    writer.name("threeDS")
    nullableBooleanAdapter.toJson(writer, data.threeDS)
    writer.endObject()
  }
}
