/*
 * Groups the email subjects, holidays and phone hours lists that are read from the data key.
 */
package com.fentarix.data.account.contactus

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportInfo(
    val emailSubjects: List<EmailSubject>,
    val holidays: List<Holiday>,
    val phoneHours: List<PhoneHour>
)
