/*
 * Lists the reads and writes on the stored user. selectAny returns a Query of User, insertUser
 * writes a full row, and each update method changes one field or field pair of the row chosen by
 * its Long id. clear takes no arguments. Because the interface extends Transacter, these calls can
 * be grouped in one transaction.
 */
package com.fentarix.data.common.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface SettingsQueries : Transacter {
    fun selectAny(): Query<User>

    /**
     * accountId is an Int here, but the update methods below take the row id as a Long.
     */
    fun insertUser(
        email: String,
        firstName: String,
        surname: String,
        displayName: String?,
        isBlocked: Boolean,
        isLoggedIn: Boolean,
        isRegistered: Boolean,
        isActivated: Boolean,
        isTermsAccepted: Boolean,
        isNewsAccepted: Boolean,
        isTravelUpdatesAccepted: Boolean,
        isWalletUpdatesAccepted: Boolean,
        isOverSixteen: Boolean,
        notificationPrompt: Long,
        lastOfflineDate: Long,
        installId: String,
        customerId: String,
        accountId: Int
    )

    fun updateTravelUpdatesAccepted(
        isTravelUpdatesAccepted: Boolean,
        id: Long
    )

    fun updateOverSixteen(
        isOverSixteen: Boolean,
        id: Long
    )

    fun updateNewsAccepted(
        isNewsAccepted: Boolean,
        id: Long
    )

    fun updateActivated(
        isActivated: Boolean,
        id: Long
    )

    fun updateBlocked(
        isBlocked: Boolean,
        id: Long
    )

    /**
     * This takes a Boolean, while insertUser takes notificationPrompt as a Long.
     */
    fun updateNotificationFlag(
        notificationPrompt: Boolean,
        id: Long
    )

    /**
     * First name and surname are changed together in one call.
     */
    fun updateName(
        firstName: String,
        surname: String,
        id: Long
    )

    fun updateEmail(
        email: String,
        id: Long
    )

    fun clear()
}
