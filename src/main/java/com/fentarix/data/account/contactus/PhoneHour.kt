/*
 * Holds a day with its timeFrom and timeTo range; every field is nullable.
 */
package com.fentarix.data.account.contactus

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneHour(
    val day: String?,
    val id: Int?,
    val opcoId: Int?,
    val timeFrom: String?,
    val timeTo: String?
)
