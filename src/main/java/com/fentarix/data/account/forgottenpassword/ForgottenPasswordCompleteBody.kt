/*
 * Carries an email, a code and a password, each a required non-null JSON string.
 */
package com.fentarix.data.account.forgottenpassword

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgottenPasswordCompleteBody(
    val email: String,
    val code: String,
    val password: String
)
