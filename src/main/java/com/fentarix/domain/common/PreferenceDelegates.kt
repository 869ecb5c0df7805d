/*
 * Builds ReadWriteProperty delegates that read or write one SharedPreferences key on every
 * property access, so nothing is cached in the owning object. Each factory pairs a getter lambda
 * with a setter lambda inside PropertyDelegate. Every write goes through edit().apply(). The
 * extension functions at the end forward to the factories, with the receiver as the preferences.
 * The nullable float and non-empty string variants map null onto a sentinel or onto a missing key.
 */
package com.fentarix.domain.common

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty

object PreferenceDelegates {
    fun booleanPreference(
        preferences: SharedPreferences,
        key: String,
        defaultValue: Boolean
    ): ReadWriteProperty<Any, Boolean> {
        return PropertyDelegate(
            {
                preferences.getBoolean(key, defaultValue)
            },
            {
                // apply() returns before the disk write finishes, but the in-memory values change
                // at once, so a read right after sees the new value.
                preferences.edit()
                    .putBoolean(key, it)
                    .apply()
            }
        )
    }

    // Float.MIN_VALUE is stored to mark an absent value
    fun nullableFloatPreference(
        preferences: SharedPreferences,
        key: String
    ): ReadWriteProperty<Any, Float?> {
        return PropertyDelegate(
            {
                // A missing key also yields the sentinel, so an unset preference reads as null.
                // Because the sentinel is a real float, storing exactly Float.MIN_VALUE also reads
                // back as null.
                val result = preferences.getFloat(key, Float.MIN_VALUE)
                if (result == Float.MIN_VALUE) null else result
            },
            {
                // Writing null stores the sentinel rather than removing the key, so the key stays
                // present.
                preferences.edit()
                    .putFloat(key, it ?: Float.MIN_VALUE)
                    .apply()

            }
        )
    }

    fun floatPreference(
        preferences: SharedPreferences,
        key: String,
        defaultValue: Float = 0F
    ): ReadWriteProperty<Any, Float> {
        return PropertyDelegate(
            {
                preferences.getFloat(key, defaultValue)
            },
            {
                preferences.edit()
                    .putFloat(key, it)
                    .apply()

            }
        )
    }

    fun intPreference(
        preferences: SharedPreferences,
        key: String,
        defaultValue: Int = 0
    ): ReadWriteProperty<Any, Int> {
        return PropertyDelegate(
            {
                preferences.getInt(key, defaultValue)
            },
            {
                preferences.edit()
                    .putInt(key, it)
                    .apply()

            }
        )
    }

    fun stringPreference(
        preferences: SharedPreferences,
        key: String,
        defaultValue: String
    ): ReadWriteProperty<Any, String> {
        return PropertyDelegate(
            {
                // The elvis keeps the declared non-null String type even though getString's result
                // is nullable.
                preferences.getString(key, defaultValue) ?: defaultValue
            },
            {
                preferences.edit()
                    .putString(key, it)
                    .apply()

            }
        )
    }

    fun nonEmptyStringPreference(
        preferences: SharedPreferences,
        key: String
    ): ReadWriteProperty<Any, String?> {
        return PropertyDelegate(
            {
                // A missing key and an empty string both read as null.
                preferences.getString(key, null)?.takeIf { it.isNotEmpty() }
            },
            {
                // Both null and "" are passed on as null, and putting null removes the key. A
                // later read of "" therefore gives null.
                preferences.edit()
                    .putString(key, if (it.isNullOrEmpty()) null else it)
                    .apply()
            }
        )
    }
}

/**
 * These extensions let a property be declared as, for example, `var x by
 * prefs.intPreference("k")`.
 */
fun SharedPreferences.booleanPreference(key: String, default: Boolean) =
    PreferenceDelegates.booleanPreference(this, key, default)

fun SharedPreferences.intPreference(key: String, default: Int = 0) =
    PreferenceDelegates.intPreference(this, key, default)

fun SharedPreferences.floatPreference(key: String, default: Float = 0F) =
    PreferenceDelegates.floatPreference(this, key, default)

/**
 * Unlike the nullable stringPreference below, this one never yields null and falls back to the
 * given default.
 */
fun SharedPreferences.stringPreferenceOrDefault(key: String, default: String) =
    PreferenceDelegates.stringPreference(this, key, default)

/**
 * Null while nothing is stored; writing null removes the key.
 */
fun SharedPreferences.stringPreference(key: String): ReadWriteProperty<Any, String?> =
    PropertyDelegate({ getString(key, null) }, { edit().putString(key, it).apply() })
