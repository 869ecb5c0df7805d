/*
 * Converts UserInfo to and from JSON with Moshi by matching field names by hand rather than by
 * reflection. The options table maps each JSON key to an index, and fromJson dispatches on that
 * index into one local per property before building UserInfo. toJson writes the same keys in the
 * same order. Reading enforces only two fields, activated and id, and leaves every other property
 * null when it is absent.
 */
package com.fentarix.data.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfo>() {
  /**
   * selectName returns a key's position in this list, so the 24 names here, indexed 0 to 23, must
   * stay aligned with the numbered branches in fromJson. Inserting a name mid-list shifts every
   * later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activated", "id", "customerId", "firstName",
      "lastName", "email", "emailNew", "emailAuthcode", "provider", "providerId",
      "marketingNotifications", "walletNotifications", "disruptionNotifications", "activationCode",
      "forgotpassCode", "blocked", "blockedReason", "activatedAt", "createdAt", "updatedAt",
      "deletedAt", "opcoId", "notificationPrompt", "overSixteen")

  /**
   * Boolean::class.java is the primitive type and javaObjectType the boxed one; only the boxed
   * adapters below are paired with nullable properties.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "activated")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "customerId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "marketingNotifications")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "opcoId")

  /**
   * The capacity of 30 is exactly the length of the result: 21 for "GeneratedJsonAdapter(", 8 for
   * "UserInfo" and 1 for ")".
   */
  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("UserInfo").append(')')
  }

  /**
   * The locals start as null so that a key that never appears can be told apart after the loop. If
   * a key appears twice, its later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): UserInfo {
    var activated: Boolean? = null
    var id: Int? = null
    var customerId: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var emailNew: String? = null
    var emailAuthcode: String? = null
    var provider: String? = null
    var providerId: String? = null
    var marketingNotifications: Boolean? = null
    var walletNotifications: Boolean? = null
    var disruptionNotifications: Boolean? = null
    var activationCode: String? = null
    var forgotpassCode: String? = null
    var blocked: Boolean? = null
    var blockedReason: String? = null
    var activatedAt: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var deletedAt: String? = null
    var opcoId: Int? = null
    var notificationPrompt: Int? = null
    var overSixteen: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
      -1 -> {
        // A key not in options returns -1, and both its name and its value must be consumed so
        // that the reader moves to the next key; for example, "foo":1 is skipped this way.
        reader.skipName()
        reader.skipValue()
      }
      // An explicit JSON null for activated or id fails here at once, whereas an absent key fails
      // only after the whole object is read.
      0 -> activated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activated",
          "activated", reader)
      1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
      2 -> customerId = nullableStringAdapter.fromJson(reader)
      3 -> firstName = nullableStringAdapter.fromJson(reader)
      4 -> lastName = nullableStringAdapter.fromJson(reader)
      5 -> email = nullableStringAdapter.fromJson(reader)
      6 -> emailNew = nullableStringAdapter.fromJson(reader)
      7 -> emailAuthcode = nullableStringAdapter.fromJson(reader)
      8 -> provider = nullableStringAdapter.fromJson(reader)
      9 -> providerId = nullableStringAdapter.fromJson(reader)
      10 -> marketingNotifications = nullableBooleanAdapter.fromJson(reader)
      11 -> walletNotifications = nullableBooleanAdapter.fromJson(reader)
      12 -> disruptionNotifications = nullableBooleanAdapter.fromJson(reader)
      13 -> activationCode = nullableStringAdapter.fromJson(reader)
      14 -> forgotpassCode = nullableStringAdapter.fromJson(reader)
      15 -> blocked = nullableBooleanAdapter.fromJson(reader)
      16 -> blockedReason = nullableStringAdapter.fromJson(reader)
      17 -> activatedAt = nullableStringAdapter.fromJson(reader)
      18 -> createdAt = nullableStringAdapter.fromJson(reader)
      19 -> updatedAt = nullableStringAdapter.fromJson(reader)
      20 -> deletedAt = nullableStringAdapter.fromJson(reader)
      21 -> opcoId = nullableIntAdapter.fromJson(reader)
      22 -> notificationPrompt = nullableIntAdapter.fromJson(reader)
      23 -> overSixteen = nullableBooleanAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Tracing {"id":7,"activated":true,"foo":1} gives UserInfo(activated=true, id=7) with all 22
    // other properties null. Tracing {"id":7} reaches this point with activated still null and
    // throws missingProperty.
    return UserInfo(
        activated = activated ?: throw Util.missingProperty("activated", "activated", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        customerId = customerId,
        firstName = firstName,
        lastName = lastName,
        email = email,
        emailNew = emailNew,
        emailAuthcode = emailAuthcode,
        provider = provider,
        providerId = providerId,
        marketingNotifications = marketingNotifications,
        walletNotifications = walletNotifications,
        disruptionNotifications = disruptionNotifications,
        activationCode = activationCode,
        forgotpassCode = forgotpassCode,
        blocked = blocked,
        blockedReason = blockedReason,
        activatedAt = activatedAt,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        opcoId = opcoId,
        notificationPrompt = notificationPrompt,
        overSixteen = overSixteen
    )
  }

  override fun toJson(writer: JsonWriter, value: UserInfo?) {
    // This adapter does not encode a top-level null itself; wrapping it with nullSafe() is what
    // allows one.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All 24 keys are written in options order, but whether a null property shows up as JSON null
    // or is dropped depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("activated")
    booleanAdapter.toJson(writer, value.activated)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("customerId")
    nullableStringAdapter.toJson(writer, value.customerId)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value.lastName)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("emailNew")
    nullableStringAdapter.toJson(writer, value.emailNew)
    writer.name("emailAuthcode")
    nullableStringAdapter.toJson(writer, value.emailAuthcode)
    writer.name("provider")
    nullableStringAdapter.toJson(writer, value.provider)
    writer.name("providerId")
    nullableStringAdapter.toJson(writer, value.providerId)
    writer.name("marketingNotifications")
    nullableBooleanAdapter.toJson(writer, value.marketingNotifications)
    writer.name("walletNotifications")
    nullableBooleanAdapter.toJson(writer, value.walletNotifications)
    writer.name("disruptionNotifications")
    nullableBooleanAdapter.toJson(writer, value.disruptionNotifications)
    writer.name("activationCode")
    nullableStringAdapter.toJson(writer, value.activationCode)
    writer.name("forgotpassCode")
    nullableStringAdapter.toJson(writer, value.forgotpassCode)
    writer.name("blocked")
    nullableBooleanAdapter.toJson(writer, value.blocked)
    writer.name("blockedReason")
    nullableStringAdapter.toJson(writer, value.blockedReason)
    writer.name("activatedAt")
    nullableStringAdapter.toJson(writer, value.activatedAt)
    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, value.createdAt)
    writer.name("updatedAt")
    nullableStringAdapter.toJson(writer, value.updatedAt)
    writer.name("deletedAt")
    nullableStringAdapter.toJson(writer, value.deletedAt)
    writer.name("opcoId")
    nullableIntAdapter.toJson(writer, value.opcoId)
    writer.name("notificationPrompt")
    nullableIntAdapter.toJson(writer, value.notificationPrompt)
    writer.name("overSixteen")
    nullableBooleanAdapter.toJson(writer, value.overSixteen)
    writer.endObject()
  }
}
