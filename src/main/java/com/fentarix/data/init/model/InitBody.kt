/*
 * Holds three required, non-null strings that are serialised as one JSON object.
 */
package com.fentarix.data.init.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitBody(val userAgent: String, val lastUpdated: String, val dimensions: String)
