/*
 * Checks runtime permissions through ContextCompat and records which permissions have been
 * requested in a "permissions" preferences file under "asked_permissions". The preferences and the
 * in-memory set are created lazily on the first non-empty request using double-checked locking;
 * after that each request adds to the set and rewrites the whole stored set.
 */
package com.fentarix.buses.common.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.collection.ArraySet
import androidx.core.content.ContextCompat
import com.fentarix.buses.common.extension.MainThread.reportNotMainThread
import com.fentarix.buses.common.extension.toUnmodifiableSet
import timber.log.Timber
import java.util.Collections

object PermissionHelper {
    /**
     * Volatile, and assigned last in initPreferences, so a thread that sees it ready also sees
     * askedPermissions already set.
     */
    @Volatile
    private lateinit var preferences: SharedPreferencesWrapper

    private lateinit var askedPermissions: MutableSet<String>

    private fun isPreferencesReady() = ::preferences.isInitialized

    /**
     * returns true if the permission is granted
     */
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean {
        return try {
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        } catch (e: RuntimeException) {
            Timber.e(e, "Failed to check for permission %s", permission)
            false
        }

    }

    private fun initPreferences(context: Context) {
        if (isPreferencesReady()) return
        synchronized(PermissionHelper::class.java) {
            if (!isPreferencesReady()) {
                val initializedPreferences = SharedPreferencesWrapper(context, "permissions")
                askedPermissions = Collections.synchronizedSet(ArraySet<String>(initializedPreferences.getStringSet("asked_permissions", emptySet())))
                askedPermissions.toUnmodifiableSet()
                preferences = initializedPreferences
            }
        }
    }

    @JvmStatic
    fun requestPermission(context: Context, permission: String) = requestPermissions(context, setOf(permission))

    @JvmStatic
    fun requestPermissions(context: Context, permissions: Collection<String>?) {
        reportNotMainThread()
        // A null or empty collection returns before any preferences file is opened or written.
        if (permissions == null || permissions.isEmpty()) return
        initPreferences(context)
        // Locking the synchronized set keeps the add and the save as one step, and the ArraySet
        // copy hands the preferences a snapshot rather than the live set.
        synchronized(askedPermissions) {
            askedPermissions.addAll(permissions)
            preferences.saveStringSet("asked_permissions", ArraySet<String>(askedPermissions))
        }
    }
}

/** Same check as [PermissionHelper.hasPermission]. */
fun hasPermission(context: Context, permission: String): Boolean = PermissionHelper.hasPermission(context, permission)

/**
 * The JVM name keeps this extension from clashing with the top-level hasPermission(Context,
 * String) of the same signature.
 */
@JvmName("contextHasPermission")
fun Context.hasPermission(permission: String): Boolean = PermissionHelper.hasPermission(this, permission)
