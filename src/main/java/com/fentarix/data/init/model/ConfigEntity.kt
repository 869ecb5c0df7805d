/*
 * Holds the optional S3bucket value read from a JSON object.
 */
package com.fentarix.data.init.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigEntity(@Json(name = "S3bucket") val s3bucket: String?)
