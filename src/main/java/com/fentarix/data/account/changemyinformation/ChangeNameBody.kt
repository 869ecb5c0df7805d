/*
 * Holds a first and last name, serialized to JSON by Moshi.
 */
package com.fentarix.data.account.changemyinformation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeNameBody(
  val firstName: String,
  val lastName: String,
)
