/*
 * Holds a recipient's numeric user id, first and last name, and email.
 */
package com.fentarix.data.wallet.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipientEntity (
    val userId: Int,
    val firstName: String,
    val lastName: String,
    val email: String)
