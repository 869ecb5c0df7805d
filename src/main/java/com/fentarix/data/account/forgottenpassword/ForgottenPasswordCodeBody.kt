/*
 * Carries an email and a code, both required non-null strings in JSON.
 */
package com.fentarix.data.account.forgottenpassword

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ForgottenPasswordCodeBody(
    val email: String,
    val code: String
)
