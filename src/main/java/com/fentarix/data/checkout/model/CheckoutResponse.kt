/*
 * Moshi-mapped checkout reply whose JSON "data" array becomes the list of wallet items.
 */
package com.fentarix.data.checkout.model

import com.fentarix.data.wallet.model.WalletItemEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutResponse(
    @Json(name = "data") val walletItems: List<WalletItemEntity>
) {
}
