/*
 * JSON login payload of three required strings: email, password and type.
 */
package com.fentarix.data.account.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginBody(val email: String, val password: String, val type: String)
