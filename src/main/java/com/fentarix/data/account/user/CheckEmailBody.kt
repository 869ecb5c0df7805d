/*
 * Request body carrying one email address, serialized to JSON by Moshi.
 */
package com.fentarix.data.account.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckEmailBody(
    val email: String
)
