/*
 * Ties one ViewProperty's cached view to a fragment's view lifecycle. getValue records the
 * property and registers lifecycle callbacks on the fragment's manager. When that fragment's view
 * is destroyed, clearView clears the cache, forgets the property and unregisters the callbacks.
 * The fragment must be attached when getValue runs.
 */
package com.fentarix.buses.common.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentViewProperty(private val fragment: Fragment): ViewCacheProperty() {

    private var cachedView: ViewProperty<*>? = null

    override fun getValue(property: ViewProperty<*>) {
        // Calling again with the same property passes, but a different property fails until
        // clearView runs.
        require(cachedView == null || cachedView === property) {
            "A fragment view cache cannot be reused for multiple views"
        }
        cachedView = property

        val fragmentManager = fragment.fragmentManager
                ?: throw IllegalArgumentException("The fragment is not attached")

        fragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallbacks, false)
    }

    // Clears the cached view once the fragment's view is destroyed.
    private val lifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
            if (f === fragment) clearView()
        }
    }

    fun clearView() {
        cachedView?.clear()
        cachedView = null
        fragment.fragmentManager?.unregisterFragmentLifecycleCallbacks(lifecycleCallbacks)
    }
}
