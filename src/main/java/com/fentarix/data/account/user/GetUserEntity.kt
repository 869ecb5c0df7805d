/*
 * Reply carrying the user record, whose JSON key data is read into userInfo.
 */
package com.fentarix.data.account.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetUserEntity(
    val statusCode: Int,
    val success: Boolean,
    @Json(name = "data") val userInfo: UserInfo,
    val errors: List<String>?
)
