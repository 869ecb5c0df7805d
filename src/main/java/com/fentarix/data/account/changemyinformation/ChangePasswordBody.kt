/*
 * Request body holding required old and new password strings.
 */
package com.fentarix.data.account.changemyinformation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordBody (
			val passwordOld : String,
			val passwordNew : String)
