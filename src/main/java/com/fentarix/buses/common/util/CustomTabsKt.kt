package com.fentarix.buses.common.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.di.util.RxErrorHandler
import com.oxford.bus.R

/**
 * Open a Chrome Custom Tab to display [url]. By default, any browser on the device can be used
 * to open the Chrome Custom Tab. Also, the title of the web page will be shown in the Chrome
 * Custom Tab.
 *
 * @param url The Uri to be loaded
 * @param allowAnyBrowser option to allow any browser on the device to open the Chrome Custom Tab.
 * @param showTitle option to display the title of the web page in the Custom Tab.
 */
fun Context.openCustomTab(
    url: String,
    allowAnyBrowser: Boolean = true,
    showTitle: Boolean = true
) {
    val packageName = CustomTabsPackageFinder.findPackageName(this)
    val builder = CustomTabsIntent.Builder()
        .setShowTitle(showTitle)
        .setToolbarColor(getColor(R.color.colorPrimary))
        .setCloseButtonIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_back_black))

    val intent = builder.build()

    // Set package name to Chrome Custom Tab if any browser is not allowed
    if (!allowAnyBrowser && packageName != null) {
        intent.intent.setPackage(packageName)
    }

    try {
        intent.launchUrl(this, Uri.parse(url))
    } catch (exception: ActivityNotFoundException) {
        RxErrorHandler.reportError(exception)
    }
}
