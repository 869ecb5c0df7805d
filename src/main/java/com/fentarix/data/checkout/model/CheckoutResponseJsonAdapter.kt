/*
 * Converts the checkout reply to and from JSON with Moshi. The JSON is one object whose "data" key
 * holds an array of wallet items. The constructor fetches a list adapter once, and fromJson and
 * toJson hand every element to it. Reading walks the object key by key, keeps the list and
 * discards other keys, then builds the response only after the object closes, so a missing "data"
 * key fails at the end.
 */
package com.fentarix.data.checkout.model

import com.fentarix.data.wallet.model.WalletItemEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CheckoutResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckoutResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")
  private val listOfWalletItemEntityAdapter: JsonAdapter<List<WalletItemEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WalletItemEntity::class.java),
      emptySet(), "walletItems")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CheckoutResponse").append(')') }

  override fun fromJson(reader: JsonReader): CheckoutResponse {
    var walletItems: List<WalletItemEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate "data" key overwrites an earlier one, while an explicit JSON null
        // fails here instead of leaving the list unset.
        0 -> walletItems = listOfWalletItemEntityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("walletItems", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckoutResponse(
        walletItems = walletItems ?: throw Util.missingProperty("walletItems", "data",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckoutResponse?) {
    // Non-null writes only, matching the non-null list the response requires.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfWalletItemEntityAdapter.toJson(writer, value.walletItems)
    writer.endObject()
  }
}
