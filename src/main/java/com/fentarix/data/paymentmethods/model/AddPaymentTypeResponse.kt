/*
 * Holds a success flag and a token object, read from the JSON key "data".
 */
package com.fentarix.data.paymentmethods.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddPaymentTypeResponse(
  val success: Boolean,
  @Json(name = "data")
  val newPaymentToken: NewPaymentToken
)
