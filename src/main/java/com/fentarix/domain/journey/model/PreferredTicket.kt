/*
 * A ticket id with its price, read and written through Moshi.
 */
package com.fentarix.domain.journey.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreferredTicket(
  val id: Int,
  val price: Float
)
