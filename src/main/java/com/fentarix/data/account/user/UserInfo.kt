/*
 * Holds the user profile read from the data key of the user reply. Only activated and id have
 * non-null types; every other field may be null, including the date-named fields such as
 * createdAt, which are plain strings.
 */
package com.fentarix.data.account.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfo(
    val activated: Boolean,
    val id: Int,
    val customerId: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val emailNew: String?,
    val emailAuthcode: String?,
    val provider: String?,
    val providerId: String?,
    val marketingNotifications: Boolean?,
    val walletNotifications: Boolean?,
    val disruptionNotifications: Boolean?,
    val activationCode: String?,
    val forgotpassCode: String?,
    val blocked: Boolean?,
    val blockedReason: String?,
    val activatedAt: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val deletedAt: String?,
    val opcoId: Int?,
    val notificationPrompt: Int?,
    val overSixteen: Boolean?
)
