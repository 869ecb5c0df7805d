package com.fentarix.buses.common.util

import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsService

/**
 * Finds the browser that serves Custom Tabs: the user's default browser when it supports them,
 * else another installed one; null when none does.
 */
object CustomTabsPackageFinder {
    fun findPackageName(context: Context): String? = CustomTabsClient.getPackageName(
        context,
        context.packageManager
            .queryIntentServices(Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION), 0)
            .map { it.serviceInfo.packageName }
    )
}
