/*
 * Wraps the nonce string, which JSON must supply under the key "nonce".
 */
package com.fentarix.data.cart.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Token(
  val nonce: String
)
