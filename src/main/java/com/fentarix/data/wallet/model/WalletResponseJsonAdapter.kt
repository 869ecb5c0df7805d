/*
 * Reads and writes WalletResponse with Moshi, mapping the JSON key "data" to walletItems. The list
 * is decoded with a WalletItemEntity list adapter, so each item follows that adapter's rules.
 */
package com.fentarix.data.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WalletResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WalletResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfWalletItemEntityAdapter: JsonAdapter<List<WalletItemEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      WalletItemEntity::class.java), emptySet(), "walletItems")

  override fun toString(): String = "GeneratedJsonAdapter(${"WalletResponse"})"

  override fun fromJson(reader: JsonReader): WalletResponse {
    var walletItems: List<WalletItemEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for "data" throws at once, while other keys are skipped.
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
    // If "data" never appeared the local is still null, so parsing fails with a missing-property
    // error; an empty array gives an empty list.
    return WalletResponse(
        walletItems = walletItems ?: throw Util.missingProperty("walletItems", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WalletResponse?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfWalletItemEntityAdapter.toJson(writer, value_.walletItems)
    writer.endObject()
  }
}
