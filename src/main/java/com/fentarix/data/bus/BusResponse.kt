/*
 * Holds the nearby-bus reply: a success flag, a status code, an optional bus list and optional
 * errors.
 */
package com.fentarix.data.bus

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BusResponse {
    /**
     * SerializedName is a Gson annotation; the Moshi adapter reads the name "isSuccess" instead.
     */
    @SerializedName("success")
    var isSuccess: Boolean = false

    var statusCode : Int = 0

    var data: List<BusEntity>? = null

    var errors: List<String>? = null

}
