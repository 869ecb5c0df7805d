/*
 * Wraps the activation code, which Moshi reads and writes under the JSON name code.
 */
package com.fentarix.data.account.signupactivate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignUpActivateBody(
    @Json(name = "code") val activationCode: String
)
