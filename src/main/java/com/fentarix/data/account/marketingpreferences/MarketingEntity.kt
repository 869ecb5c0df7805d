/*
 * Holds a reply with a required status code, success flag and data string, plus an optional list
 * of error strings.
 */
package com.fentarix.data.account.marketingpreferences

import com.squareup.moshi.JsonClass

/**
 * Marketing preferences response entity data class
 */
@JsonClass(
    generateAdapter = true
)
data class MarketingEntity(
        val statusCode: Int,
        val success: Boolean,
        val data: String,
        val errors: List<String>?
)
