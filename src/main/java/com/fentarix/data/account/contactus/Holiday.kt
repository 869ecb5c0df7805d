/*
 * Holds one holiday entry read from JSON; every field is optional and stays null when absent.
 */
package com.fentarix.data.account.contactus

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Holiday(
    val date: String?,
    val id: Int?,
    val opcoId: Int?,
    val name: String?,
    val timeFrom: String?,
    val timeTo: String?,
    val description: String?
)
