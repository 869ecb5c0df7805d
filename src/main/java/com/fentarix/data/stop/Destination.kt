/*
 * Holds a destination's name, which must be present and non-null.
 */
package com.fentarix.data.stop

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Destination(
    val name: String
)
