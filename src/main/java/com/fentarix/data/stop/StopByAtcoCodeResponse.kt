/*
 * Holds a list of StopByAtcoCode entries read from a JSON object's data field.
 */
package com.fentarix.data.stop

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StopByAtcoCodeResponse(
  val data: List<StopByAtcoCode>
)
