/*
 * Delays showing a progress bar and keeps it on screen for a minimum time, so brief loads never
 * flash it. show() and hide() flip the requested state in shown and schedule showRunnable or
 * hideRunnable. The runnables set visibility and record or clear mStartTime. Attach and detach
 * re-post or cancel pending runnables.
 */
package com.fentarix.buses.common.util

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

class ContentLoadingProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ProgressBar(context, attrs, defStyleAttr) {
    private var attached = false
    /**
     * Uptime when showRunnable made the bar visible; -1 means it is not visible through that path,
     * and hide() then hides at once.
     */
    internal var mStartTime = -1L

    /**
     * Starts from the initial visibility, so a bar declared visible already counts as shown.
     */
    private var shown = visibility == View.VISIBLE

    private val hideRunnable = object : Runnable {
        override fun run() {
            visibility = GONE
            mStartTime = -1L
        }
    }

    private val showRunnable = object : Runnable {
        override fun run() {
            mStartTime = SystemClock.uptimeMillis()
            visibility = VISIBLE
        }
    }

    fun hide() {
        if (shown) {
            shown = false
            if (attached) removeCallbacks(showRunnable)
            val now = SystemClock.uptimeMillis()
            val elapsed = now - mStartTime
            // Once visible, the bar stays for at least MIN_SHOW_TIME_MS
            if (mStartTime == -1L || elapsed >= MIN_SHOW_TIME_MS) {
                visibility = GONE
                mStartTime = -1L
            } else {
                // Example: shown at uptime 1000 and hidden at 1100 gives elapsed 100, so
                // hideRunnable is posted 200 ms later.
                postDelayed(hideRunnable, MIN_SHOW_TIME_MS - elapsed)
            }
        }
    }

    fun show() {
        if (!shown) {
            shown = true
            if (attached) {
                removeCallbacks(hideRunnable)
                // Skipped when mStartTime is set, which means the bar is already visible and a
                // cancelled hide is enough.
                if (mStartTime == -1L) postDelayed(showRunnable, MIN_SHOW_TIME_MS)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        // show() posts nothing while detached, so the delayed show is scheduled here instead.
        if (shown && visibility != VISIBLE) postDelayed(showRunnable, MIN_SHOW_TIME_MS)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        removeCallbacks(hideRunnable)
        removeCallbacks(showRunnable)
        // A bar whose hideRunnable was just cancelled would otherwise stay visible, so it is
        // hidden now.
        if (!shown && mStartTime != -1L) visibility = GONE
        mStartTime = -1L
    }

    companion object { private const val MIN_SHOW_TIME_MS = 300L }
}
