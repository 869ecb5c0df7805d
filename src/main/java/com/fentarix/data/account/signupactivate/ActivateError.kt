/*
 * Nullable wallet id, user id and message, each mapped by Moshi.
 */
package com.fentarix.data.account.signupactivate

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivateError(
    val walletId: Int?,
    val userId: Int?,
    val msg: String?
)
