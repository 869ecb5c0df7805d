/*
 * Activity helpers for system bar styling, orientation, view lookup and keyboard detection. The
 * bar helpers write decorView.systemUiVisibility and bar colors, choosing flags by API level.
 * findView returns a ViewProperty delegate that checks the thread through MainThread before each
 * lookup.
 */
package com.fentarix.buses.common.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Build
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import com.fentarix.buses.common.util.ViewCacheProperty
import com.fentarix.buses.common.util.ViewProperty
import com.oxford.bus.R
import kotlin.reflect.KProperty

/**
 * Assigns rather than ORs the flags, so earlier systemUiVisibility flags are cleared; dark
 * navigation icons and nav color need API 26, so below it only the status bar is styled.
 */
fun Activity.setTransparentNavigationFullscreen(
        @ColorRes navigationColorRes: Int,
        @ColorRes statusBarColorRes: Int
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        window.navigationBarColor = getColor(navigationColorRes)
    } else {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
    window.statusBarColor = getColor(statusBarColorRes)
}

/**
 * Lays content out behind the status bar; the white nav bar with dark icons is applied only from
 * API 26.
 */
fun Activity.setDarkTransparentNavigationFullscreen() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        window.navigationBarColor = getColor(R.color.white)
    } else {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
    window.statusBarColor = getColor(R.color.statusBarTransparent)
}

fun Activity.setLightNavigation() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // ORs the flag in, so flags set earlier, such as by the fullscreen helpers, are kept.
        window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        window.navigationBarColor = getColor(R.color.white)
    }
}

@SuppressLint("SourceLockedOrientationActivity")
fun Activity.requestPortraitOrientation() {
    // Only API 26 exactly gets UNSPECIFIED; every other level is locked to portrait.
    requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    } else {
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}

/**
 * Any non-null cache, including the default NoViewCache, takes the caching branch; only an
 * explicit null gives a delegate that looks the view up on every read.
 */
inline fun <reified T : View> Activity.findView(
        @IdRes viewId: Int,
        cache: ViewCacheProperty? = ViewCacheProperty.NoViewCache
): ViewProperty<T> = if (cache != null) {
    object : ViewProperty<T> {

        private var cachedView: T? = null

        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            if (!MainThread.isMainThread()) {
                MainThread.handler.fail("You should only access view's on the main thread")
            }
            val cached = cachedView
            // First read finds the view, throws IllegalArgumentException if the id is absent,
            // calls cache.getValue with this delegate and keeps the view until clear() resets it.
            return if (cached == null) {
                @Suppress("UNCHECKED_CAST")
                val view = this@findView.findViewById<T>(viewId)
                requireNotNull(view) {
                    "View with ${resources.formatResourceId(viewId)} not found in activity ${this@findView}"
                }
                cache.getValue(this)
                cachedView = view
                view
            } else {
                cached
            }
        }

        override fun clear() {
            cachedView = null
        }
    }
} else {
    object : ViewProperty<T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            if (!MainThread.isMainThread()) {
                MainThread.handler.fail("You should only access view's on the main thread")
            }
            @Suppress("UNCHECKED_CAST")
            val view = this@findView.findViewById<T>(viewId)
            return requireNotNull(view) {
                "View with ${resources.formatResourceId(viewId)} not found in activity ${this@findView}"
            }
        }

        override fun clear() = Unit
    }
}

fun Activity.isKeyboardVisible(root: View): Boolean {
    val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    // Bar heights fall back to 0 when the system dimen name is not defined.
    val navHeight = if (id > 0) resources.getDimensionPixelSize(id) else 0
    val idStatus = resources.getIdentifier("status_bar_height", "dimen", "android")
    val statusBarHeight = if (idStatus > 0) resources.getDimensionPixelSize(idStatus) else 0
    val r = Rect()

    //r will be populated with the coordinates of your view that area still visible.
    this.window.decorView.getWindowVisibleDisplayFrame(r)

    // Example: root height 2000, status 60, nav 120; with no keyboard the visible frame is 1820,
    // giving 0, while an 800 px keyboard shrinks it to 1020, giving 800.
    val heightDiff = root.rootView.height - (statusBarHeight + navHeight + r.height())
    // if more than 200 dp, it's probably a keyboard...
    return heightDiff > dpToPx(this.resources, 200f)
}
