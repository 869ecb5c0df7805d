package com.fentarix.buses.common.util

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient

/**
 * Finds the browser that serves Custom Tabs: the user's default browser when it supports them,
 * else another installed one; null when none does.
 */
object CustomTabsPackageFinder {
    fun findPackageName(context: Context): String? = CustomTabsClient.getPackageName(context, null)
}
