/*
 * The data object of a sign-up response; both fields may be null.
 */
package com.fentarix.data.account.signup

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignupUserInfo(
    val activatedAt: String?,
    val token: String?
)
