/*
 * Sign-up response: success and the data object are required, while status and errors may be
 * missing or null.
 */
package com.fentarix.data.account.signup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignUpEntity(
    val status: String?,
    val success: Boolean,
    @param:Json(name = "data")
    val userInfo: SignupUserInfo,
    val errors: List<String>?
)
