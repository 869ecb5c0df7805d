/*
 * Carries the sign-up request; Moshi writes the three flags under the JSON keys
 * marketingNotifications, disruptionNotifications and overSixteen instead of their property names.
 */
package com.fentarix.data.account.signup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignUpBody(
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String,
    @param:Json(name = "marketingNotifications")
    val isMarketingNewsAccepted: Boolean,
    @param:Json(name = "disruptionNotifications")
    val isServiceUpdates: Boolean,
    @param:Json(name = "overSixteen")
    val isOverSixteen: Boolean
)
