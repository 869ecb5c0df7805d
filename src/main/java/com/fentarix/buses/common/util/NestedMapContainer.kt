package com.fentarix.buses.common.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ScrollView

/* Container for the map. Intercepts touch events so that the user can interact with the
   * map and not the parent view.
   * */
class NestedMapContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            // While a finger is down, the nearest scrolling ancestor may not intercept, so drags
            // reach the map. ACTION_UP gives interception back.
            MotionEvent.ACTION_DOWN ->
                findNestedParent(parent)?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP ->
                findNestedParent(parent)?.requestDisallowInterceptTouchEvent(false)
        }
        super.dispatchTouchEvent(event)
        // Always reports the event as consumed, whatever the children returned.
        return true
    }

    private fun findNestedParent(p: ViewParent?): ViewParent? {
        val parent = p ?: return null

        // Stops at the first NestedScrollingParent or ScrollView ancestor, or returns null if there is none.
        return if (parent !is androidx.core.view.NestedScrollingParent && parent !is ScrollView) findNestedParent(parent.parent) else parent
    }
}
