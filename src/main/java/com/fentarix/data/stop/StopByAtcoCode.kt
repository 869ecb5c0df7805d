/*
 * Holds a stop's commonName and atcoCode, read and written through a generated Moshi adapter.
 */
package com.fentarix.data.stop

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StopByAtcoCode(
  val commonName: String,
  val atcoCode: String
)
