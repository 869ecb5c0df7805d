/*
 * Converts JSON objects with the keys walletId and activatedAt to and from TicketBody. The string
 * goes through Moshi's String adapter and the date-time through whatever LocalDateTime adapter the
 * given Moshi instance supplies. Unknown keys are skipped, and both keys must be present and
 * non-null.
 */
package com.fentarix.data.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime

class TicketBodyJsonAdapter(moshi: Moshi) : JsonAdapter<TicketBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("walletId", "activatedAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "walletId")

  /**
   * Requested at construction, so the Moshi instance passed in must already provide a
   * LocalDateTime adapter. That adapter decides the JSON form of the date-time.
   */
  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "activatedAt")

  /**
   * 32 is the exact output length: 21 for the prefix, 10 for the class name, 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("TicketBody").append(')') }

  override fun fromJson(reader: JsonReader): TicketBody {
    var walletId: String? = null
    var activatedAt: LocalDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> walletId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("walletId",
            "walletId", reader)
        // A JSON null is rejected here even if the date-time adapter would accept it.
        1 -> activatedAt = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "activatedAt", "activatedAt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Both required checks happen only after the whole object has been consumed.
    reader.endObject()
    return TicketBody(
        walletId = walletId ?: throw Util.missingProperty("walletId", "walletId", reader),
        activatedAt = activatedAt ?: throw Util.missingProperty("activatedAt", "activatedAt",
            reader)
    )
  }

  /**
   * Null input throws. Wrap with nullSafe to write JSON null.
   */
  override fun toJson(writer: JsonWriter, value: TicketBody?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in the same order: walletId, then activatedAt.
    writer.beginObject()
    writer.name("walletId")
    stringAdapter.toJson(writer, value.walletId)
    writer.name("activatedAt")
    localDateTimeAdapter.toJson(writer, value.activatedAt)
    writer.endObject()
  }
}
