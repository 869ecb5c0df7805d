package com.fentarix.buses.common.extension

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.fentarix.buses.common.base.SnackbarFactory
import com.fentarix.buses.common.base.anchorToBottom
import com.fentarix.buses.common.util.FragmentViewProperty
import com.fentarix.buses.common.util.ViewCacheProperty
import com.fentarix.buses.common.util.ViewProperty
import com.oxford.bus.R
import kotlin.reflect.KProperty

/**
 * Returns a property delegate to access
 * [identifier]
 * for a given [Fragment]
 *
 * ```
 * class ExampleFragment : Fragment() {
 *     val textView by findView<TextView>(R.id.textView)
 * }
 * ```
 *
 * @param cache receives the delegate once a view is cached as a tag under its id; null looks the view up on every access
 * @param identifier the identifier of the view
 */
fun <T : View> Fragment.findView(identifier: Int, cache: ViewCacheProperty? = FragmentViewProperty(this)): ViewProperty<T> {
    // With a cache, the view is kept as a tag on the root view under its own id, so later reads
    // skip findViewById until clear() removes it.
    return if (cache != null) {
        object : ViewProperty<T> {
            override fun getValue(thisRef: Any, property: KProperty<*>): T {
                // The check runs on every read, cached or not.
                if (!MainThread.isMainThread()) {
                    MainThread.handler.fail("You should only access view's on the main thread")
                }

                // Reading before the fragment has a view, or after it is gone, throws
                // IllegalStateException; a missing id throws IllegalArgumentException naming the
                // id in hex.
                return (view ?: throw IllegalStateException("Fragment has no view")).let { view ->
                    view.getTag(identifier) as T? ?: view.findViewById<T>(identifier)?.also {
                        // The cache receives this delegate only on a tag miss, just before the tag
                        // is set.
                        cache.getValue(this)
                        view.setTag(identifier, it)
                    } ?: throw IllegalArgumentException("View with ${resources.formatResourceId(identifier)} not found in fragment ${this@findView}")
                }
            }

            /**
             * Drops the tag so the next read looks the view up again; does nothing if the fragment
             * has no view.
             */
            override fun clear() {
                view?.setTag(identifier, null)
            }
        }
    } else {
        // Without a cache, every read calls findViewById.
        object : ViewProperty<T> {
            override fun getValue(thisRef: Any, property: KProperty<*>): T {
                if (!MainThread.isMainThread()) {
                    MainThread.handler.fail("You should only access view's on the main thread")
                }

                return (view ?: throw IllegalStateException("Fragment has no view")).let { view ->
                    view.findViewById<T>(identifier) ?: throw IllegalArgumentException("View with ${resources.formatResourceId(identifier)} not found in fragment ${this@findView}")
                }
            }

            /**
             * Nothing is stored, so there is nothing to clear.
             */
            override fun clear() {

            }
        }
    }
}

/**
 * Opens the device's mail app. With no mail app installed, the generic error shows on [rootView].
 */
fun Fragment.openMailApp(rootView: View) {
    try {
        startActivity(Intent(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_APP_EMAIL) })
    } catch (e: ActivityNotFoundException) {
        SnackbarFactory.make(rootView, R.string.error_text_generic).apply { anchorToBottom() }.show()
    }
}
