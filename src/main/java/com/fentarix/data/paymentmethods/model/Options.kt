/*
 * Holds one flag, makeDefault, which is true when not given.
 */
package com.fentarix.data.paymentmethods.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Options(
    val makeDefault: Boolean = true
)
