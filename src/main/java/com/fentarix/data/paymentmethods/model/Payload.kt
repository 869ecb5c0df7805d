/*
 * Wraps an Options value, defaulting to one whose makeDefault is true.
 */
package com.fentarix.data.paymentmethods.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Payload(
    val options: Options = Options()
)
