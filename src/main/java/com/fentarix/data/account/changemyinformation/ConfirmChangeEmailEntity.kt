/*
 * Email change confirmation response: status code, success flag, data string and optional error
 * list.
 */
package com.fentarix.data.account.changemyinformation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmChangeEmailEntity (
			val statusCode : Int,
			val success : Boolean,
			val data : String,
			val errors : List<String>?)
