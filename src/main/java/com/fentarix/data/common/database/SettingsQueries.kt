package com.fentarix.data.common.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface SettingsQueries : Transacter {
    /**
     * Rows are returned as User, not as a settings type.
     */
    fun selectAllEntries(): Query<User>

    /**
     * id is an Int here, but the update methods below take id as a Long, so callers must convert.
     */
    fun insertSettings(
        language: String,
        countryCode: String,
        currency: String,
        timeZone: String,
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
    fun updateSyncFlags(
        enableSync: Boolean,
        id: Long
    )

    fun updateNotifyFlags(
        enableAppUpdates: Boolean,
        id: Long
    )

    fun updateTrackingFlags(
        enableTracking: Boolean,
        id: Long
    )

    fun insertRecentEntry(
        type: String,
        entry: String,
        signInDate: Long
    )

    fun insertSearchEntry(
        query: String,
        signInDate: Long
    )

    fun clear()
}
