/*
 * Login response with a nullable status, a success flag, required user info read from "data", and
 * optional errors.
 */
package com.fentarix.data.account.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginEntity(val status: String?, val success: Boolean,
    @Json(name = "data") val userInfo: LoginUserInfo, val errors: List<String>?)
