/*
 * Converts ActivationDetails to and from a JSON object with Moshi. The constructor resolves one
 * adapter per field. fromJson matches each key by index against the options table and hands the
 * value to that field's adapter. It then checks that expiryDate and qrCodes were both present and
 * non-null. toJson writes the three keys in a fixed order.
 */
package com.fentarix.data.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime

class ActivationDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ActivationDetails>() {
  /**
   * selectName returns the position in this list: 0 for activatedAt, 1 for expiryDate, 2 for
   * qrCodes, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activatedAt", "expiryDate",
      "qrCodes")

  /**
   * Both adapters use the same LocalDateTime type and differ only in declared nullability;
   * fromJson enforces the non-null case itself.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "activatedAt")

  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "expiryDate")

  /**
   * The List type is built at runtime so Moshi can resolve the element adapter for
   * PersistableQrCode.
   */
  private val listOfPersistableQrCodeAdapter: JsonAdapter<List<PersistableQrCode>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PersistableQrCode::class.java),
          emptySet(), "qrCodes")

  override fun toString(): String = "GeneratedJsonAdapter(${"ActivationDetails"})"

  override fun fromJson(reader: JsonReader): ActivationDetails {
    // The locals start as null so that, after the loop, a key that never appeared can be told
    // apart from one that was read.
    var activatedAt: LocalDateTime? = null
    var expiryDate: LocalDateTime? = null
    var qrCodes: List<PersistableQrCode>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is accepted and leaves activatedAt null, the same as when the key
        // is absent.
        0 -> activatedAt = nullableLocalDateTimeAdapter.fromJson(reader)
        // A key that is present but holds null fails here with unexpectedNull, which is a
        // different error from missingProperty after the loop.
        1 -> expiryDate =
            localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryDate",
                "expiryDate", reader)
        2 -> qrCodes =
            listOfPersistableQrCodeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("qrCodes", "qrCodes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With duplicate keys the last value wins, since each match overwrites the local. For example,
    // {"expiryDate":…,"qrCodes":[]} yields a null activatedAt and an empty list.
    return ActivationDetails(
        activatedAt = activatedAt,
        expiryDate = expiryDate ?: throw Util.missingProperty("expiryDate", "expiryDate", reader),
        qrCodes = qrCodes ?: throw Util.missingProperty("qrCodes", "qrCodes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ActivationDetails?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activatedAt")
    nullableLocalDateTimeAdapter.toJson(writer, value.activatedAt)
    writer.name("expiryDate")
    localDateTimeAdapter.toJson(writer, value.expiryDate)
    writer.name("qrCodes")
    listOfPersistableQrCodeAdapter.toJson(writer, value.qrCodes)
    writer.endObject()
  }
}
