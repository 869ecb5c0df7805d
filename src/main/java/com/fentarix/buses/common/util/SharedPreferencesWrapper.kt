/*
 * Implements SharedPreferences by forwarding every call to a wrapped instance, except that
 * getStringSet and getAll pass their results through toUnmodifiableSet and toUnmodifiableMap. It
 * also adds saveStringSet for one-call writes.
 */
package com.fentarix.buses.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.fentarix.buses.common.extension.toUnmodifiableMap
import com.fentarix.buses.common.extension.toUnmodifiableSet

/**
 * Wrapper for shared preferences, which hands out its collections in an unmodifiable fashion.
 */
class SharedPreferencesWrapper(private val prefs: SharedPreferences) : SharedPreferences {
    /**
     * Opens the named preferences file in private mode.
     */
    constructor(context: Context, preferenceName: String) : this(context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE))

    /**
     * The androidx edit block applies asynchronously by default; a null value removes the key.
     */
    fun saveStringSet(key: String, value: Set<String>?) {
        prefs.edit {
            putStringSet(key, value)
        }
    }

    /**
     * Returns the wrapped editor directly, so writes made through it go straight to the underlying
     * preferences.
     */
    @SuppressLint("CommitPrefEdits")
    override fun edit(): SharedPreferences.Editor = prefs.edit()

    override fun contains(key: String) = prefs.contains(key)

    override fun getBoolean(key: String, defValue: Boolean) = prefs.getBoolean(key, defValue)

    override fun getFloat(key: String, defValue: Float) = prefs.getFloat(key, defValue)

    override fun getInt(key: String, defValue: Int) = prefs.getInt(key, defValue)

    override fun getLong(key: String, defValue: Long) = prefs.getLong(key, defValue)

    override fun getString(key: String, defValue: String?) = prefs.getString(key, defValue)

    /**
     * The safe call keeps a null result when the key is missing and defValues is null.
     */
    override fun getStringSet(key: String, defValues: Set<String>?) = prefs.getStringSet(key, defValues)?.toUnmodifiableSet()

    /**
     * Reads the full map from the wrapped preferences and returns it through toUnmodifiableMap.
     */
    override fun getAll(): Map<String, *> = prefs.all.toUnmodifiableMap()

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) = prefs.unregisterOnSharedPreferenceChangeListener(listener)

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) = prefs.registerOnSharedPreferenceChangeListener(listener)
}
