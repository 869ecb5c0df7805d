/*
 * Email-check reply; only success is non-null, and data holds a RecipientEntity when present.
 */
package com.fentarix.data.account.user

import com.fentarix.data.wallet.model.RecipientEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckEmailResponse(
    val success: Boolean,
    val statusCode: Int?,
    val data: RecipientEntity?,
    val errors: List<String>?
)
