/*
 * Converts WalletItemEntity to and from JSON with Moshi, reading the JSON names "expiry" and
 * "originalExpiry" into expiryAt and originalExpiryAt. fromJson matches each name against options
 * and decodes it with one of the per-type adapters held in fields. It records in a bit mask which
 * properties were present, and the constructor that takes that mask fills absent ones with the
 * data class defaults. toJson writes the properties back under the same names, so its output can
 * be read again by fromJson.
 */
package com.fentarix.data.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.LocalDateTime

class WalletItemEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WalletItemEntity>() {

  /**
   * selectName returns the position in this list, and each when branch index equals the
   * constructor parameter position and its mask bit, so reordering names breaks both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "ticketId",
      "activatedAt", "expiry", "originalExpiry", "qrCodes", "serverTime", "userId", "groupId",
      "giftedFromUserId", "giftedFromDate", "giftRestricted", "activateFrom", "ticketGroup",
      "ticketGroupActivatedCount")

  /**
   * Shared by id, ticketId and ticketGroupActivatedCount; fromJson treats a null result as an
   * error for all three.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Both LocalDateTime fields come from the same lookup; they differ only in how fromJson handles
   * a null result, where expiry rejects it and the others keep it.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "activatedAt")

  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "expiryAt")

  private val listOfQrCodeEntityAdapter: JsonAdapter<List<QrCodeEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QrCodeEntity::class.java),
      emptySet(), "qrCodes")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "giftRestricted")

  /**
   * Element type is WalletItemEntity itself, so ticketGroup entries are read with these same
   * rules, and each nested entry needs its own expiry.
   */
  private val nullableListOfWalletItemEntityAdapter: JsonAdapter<List<WalletItemEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WalletItemEntity::class.java),
      emptySet(), "ticketGroup")

  @Volatile
  private var constructorRef: Constructor<WalletItemEntity>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"WalletItemEntity"})"

  override fun fromJson(reader: JsonReader): WalletItemEntity {
    reader.beginObject()

    var itemId: Int = 0
    var ticketId: Int = 0
    var activatedAt: LocalDateTime? = null
    var expiryAt: LocalDateTime? = null
    var originalExpiryAt: LocalDateTime? = null
    var qrCodes: List<QrCodeEntity>? = null
    var serverTime: LocalDateTime? = null
    var userId: String? = null
    var groupId: String? = null
    var giftedFromUserId: String? = null
    var giftedFromDate: LocalDateTime? = null
    var giftRestricted: Boolean? = null
    var activateFrom: LocalDateTime? = null
    var ticketGroup: List<WalletItemEntity>? = null
    var ticketGroupActivatedCount: Int = 0
    // All bits start set, meaning use the default, and a branch clears bit n for the property at
    // constructor position n. JSON with only id and expiry leaves 0xfffffffe, so qrCodes becomes
    // emptyList() and ticketGroupActivatedCount 0.
    var mask = 0xffffffff.toInt()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          itemId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          ticketId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketId",
              "ticketId", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          activatedAt = nullableLocalDateTimeAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          // expiry has no default, so it clears no bit; a JSON null throws here, and absence is
          // caught at the constructor call.
          expiryAt = localDateTimeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("expiryAt", "expiry", reader)
        }
        4 -> {
          originalExpiryAt = nullableLocalDateTimeAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          // qrCodes is non-null, so a JSON null is rejected; an absent key leaves the local null,
          // which the constructor replaces with emptyList() because bit 5 stays set.
          qrCodes = listOfQrCodeEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qrCodes",
              "qrCodes", reader)
          mask = mask and 0xffffffdf.toInt()
        }
        // serverTime has no default and clears no bit; an absent key passes null, the same as an
        // explicit JSON null.
        6 -> serverTime = nullableLocalDateTimeAdapter.fromJson(reader)
        7 -> {
          // An explicit JSON null still clears the bit and passes null; since the default is also
          // null, the result matches an absent key.
          userId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          groupId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          giftedFromUserId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          giftedFromDate = nullableLocalDateTimeAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          giftRestricted = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          activateFrom = nullableLocalDateTimeAdapter.fromJson(reader)
          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          ticketGroup = nullableListOfWalletItemEntityAdapter.fromJson(reader)
          mask = mask and 0xffffdfff.toInt()
        }
        14 -> {
          ticketGroupActivatedCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "ticketGroupActivatedCount", "ticketGroupActivatedCount", reader)
          mask = mask and 0xffffbfff.toInt()
        }
        -1 -> {
          // Names not in options are dropped with their values, so extra fields do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Types must match the data class exactly: the 15 properties, then the Int mask and the marker
    // that select the defaults-filling constructor. Adding or reordering a property means changing
    // this list and the newInstance arguments together.
    val localConstructor = this.constructorRef ?:
        WalletItemEntity::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, LocalDateTime::class.java, LocalDateTime::class.java,
            LocalDateTime::class.java, List::class.java, LocalDateTime::class.java,
            String::class.java, String::class.java, String::class.java, LocalDateTime::class.java,
            Boolean::class.javaObjectType, LocalDateTime::class.java, List::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // Arguments follow constructor order; a missing expiry throws here, after the whole object was
    // read, and the final null fills the marker parameter.
    return localConstructor.newInstance(
        itemId,
        ticketId,
        activatedAt,
        expiryAt ?: throw Util.missingProperty("expiryAt", "expiry", reader),
        originalExpiryAt,
        qrCodes,
        serverTime,
        userId,
        groupId,
        giftedFromUserId,
        giftedFromDate,
        giftRestricted,
        activateFrom,
        ticketGroup,
        ticketGroupActivatedCount,
        mask,
        null
    )
  }

  /**
   * Whether names holding null values appear in the output depends on the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value_: WalletItemEntity?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("ticketId")
    intAdapter.toJson(writer, value_.ticketId)
    writer.name("activatedAt")
    nullableLocalDateTimeAdapter.toJson(writer, value_.activatedAt)
    writer.name("expiry")
    localDateTimeAdapter.toJson(writer, value_.expiryAt)
    writer.name("originalExpiry")
    nullableLocalDateTimeAdapter.toJson(writer, value_.originalExpiryAt)
    writer.name("qrCodes")
    listOfQrCodeEntityAdapter.toJson(writer, value_.qrCodes)
    writer.name("serverTime")
    nullableLocalDateTimeAdapter.toJson(writer, value_.serverTime)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("groupId")
    nullableStringAdapter.toJson(writer, value_.groupId)
    writer.name("giftedFromUserId")
    nullableStringAdapter.toJson(writer, value_.giftedFromUserId)
    writer.name("giftedFromDate")
    nullableLocalDateTimeAdapter.toJson(writer, value_.giftedFromDate)
    writer.name("giftRestricted")
    nullableBooleanAdapter.toJson(writer, value_.giftRestricted)
    writer.name("activateFrom")
    nullableLocalDateTimeAdapter.toJson(writer, value_.activateFrom)
    writer.name("ticketGroup")
    nullableListOfWalletItemEntityAdapter.toJson(writer, value_.ticketGroup)
    writer.name("ticketGroupActivatedCount")
    intAdapter.toJson(writer, value_.ticketGroupActivatedCount)
    writer.endObject()
  }
}
