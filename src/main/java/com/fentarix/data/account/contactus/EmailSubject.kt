/*
 * Holds a contact subject; only subjectTitle is required, and it is mutable.
 */
package com.fentarix.data.account.contactus

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailSubject(
    val id: Int?,
    val opcoId: Int?,
    var subjectTitle: String
)
