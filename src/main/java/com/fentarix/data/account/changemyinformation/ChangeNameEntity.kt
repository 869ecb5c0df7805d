/*
 * Same shape as ChangeEmailEntity: status code, success flag, data string and nullable errors.
 */
package com.fentarix.data.account.changemyinformation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeNameEntity(
  val statusCode: Int,
  val success: Boolean,
  val data: String,
  val errors: List<String>?,
)
