package com.fentarix.data.account.marketingpreferences

import com.squareup.moshi.JsonClass

/**
 * Marketing preferences input data class for request body
 */
@JsonClass(
    generateAdapter = true
)
/**
 * Only walletNotifications is required. The other three flags may be null or absent.
 */
data class MarketingBody(
        val marketingNotifications: Boolean?,
        val walletNotifications: Boolean,
        val disruptionNotifications: Boolean?,
        val overSixteen: Boolean?
)
