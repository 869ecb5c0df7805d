/*
 * Holds a URL and a version string, both required when read.
 */
package com.fentarix.data.init

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AwsStopData(val url: String, val version: String)
