package com.fentarix.data.account.login

import com.squareup.moshi.JsonClass

/**
 * Logout API input data class for post body
 */
@JsonClass(
    generateAdapter = true
)
/**
 * userId is required, so a body with it missing or null fails to parse.
 */
data class LogoutBody(
        val userId: Int
)
