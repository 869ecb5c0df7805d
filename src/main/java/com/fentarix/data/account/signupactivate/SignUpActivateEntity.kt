/*
 * Holds an optional nested ActivateError object that Moshi maps under errors.
 */
package com.fentarix.data.account.signupactivate

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignUpActivateEntity(
    val errors: ActivateError?
)
