/*
 * User details inside a login response; token and userId may be null.
 */
package com.fentarix.data.account.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginUserInfo(val activated: Boolean, val token: String?, val userId: Int?)
