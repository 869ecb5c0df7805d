/*
 * Holds a status code, success flag, data string and nullable error list, read by Moshi.
 */
package com.fentarix.data.account.changemyinformation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeEmailEntity(
  val statusCode: Int,
  val success: Boolean,
  val data: String,
  val errors: List<String>?,
)
