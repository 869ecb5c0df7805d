/*
 * Request body with required email and code strings.
 */
package com.fentarix.data.account.changemyinformation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmChangeEmailBody (
			val email : String,
			val code : String)
