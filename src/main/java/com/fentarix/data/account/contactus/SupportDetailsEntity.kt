/*
 * Holds a support response; its JSON key data is read into supportInfo.
 */
package com.fentarix.data.account.contactus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportDetailsEntity(
    val success: Boolean,
    val statusCode: Int,
    @Json(name = "data")
    val supportInfo: SupportInfo
)
