/*
 * Holds a single email value, serialized to JSON with Moshi's generated adapter.
 */
package com.fentarix.data.account.changemyinformation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeEmailBody(
  val email: String,
)
