/*
 * Holds a status code, a success flag and a data string, plus optional error strings, for Moshi.
 */
package com.fentarix.data.account.signupresend

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignUpResendActivationEntity(
    val statusCode: Int,
    val success: Boolean,
    val data: String,
    val errors: List<String>?
)
