/*
 * Holds the wallet item list that the JSON carries under "data".
 */
package com.fentarix.data.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletResponse(
  @Json(name = "data")
  val walletItems: List<WalletItemEntity>
)
