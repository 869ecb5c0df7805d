package com.fentarix.data.common.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface SettingsQueries : Transacter {
    /**
     * Rows are returned as User, not as a settings type.
     */
    fun selectAny(): Query<User>

    /**
     * id is an Int here, but the update methods below take id as a Long, so callers must convert.
     */
    fun insertUser(
        language: String,
        countryCode: String,
        currency: String,
        timeZone: String?,
        enableNotifications: Boolean,
        enableTracking: Boolean,
        enableLocation: Boolean,
        enableAppUpdates: Boolean,
        enableSync: Boolean,
        enableAutoSignIn: Boolean,
        enableConfirmationDialog: Boolean,
        enableLocationRestrictedActivation: Boolean,
        enableFeedbackDialog: Boolean,
        signInDate: Long,
        tokenExpiry: Long,
        token: String,
        avn: String,
        id: Int
    )

    /**
     * Each update method takes one flag plus the id as a Long.
     */
    fun updateTravelUpdatesAccepted(
        enableSync: Boolean,
        id: Long
    )

    fun updateOverSixteen(
        enableAppUpdates: Boolean,
        id: Long
    )

    fun updateNewsAccepted(
        enableTracking: Boolean,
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

    fun updateNotificationFlag(
        notificationPrompt: Boolean,
        id: Long
    )

    fun updateName(
        type: String,
        entry: String,
        signInDate: Long
    )

    fun updateEmail(
        query: String,
        signInDate: Long
    )

    fun clear()
}
