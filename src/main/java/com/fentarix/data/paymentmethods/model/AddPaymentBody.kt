/*
 * Three required strings, converted to and from JSON by AddPaymentBodyJsonAdapter.
 */
package com.fentarix.data.paymentmethods.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddPaymentBody(
  val paymentMethodNonce: String,
  val deviceData: String,
  val type: String
)
