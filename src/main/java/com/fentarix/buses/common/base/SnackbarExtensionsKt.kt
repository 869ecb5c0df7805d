/*
 * Extension functions that change an existing Snackbar in place and return the same instance, so
 * calls can be chained after it is created.
 */
package com.fentarix.buses.common.base

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import com.oxford.bus.R

/** Anchors the [Snackbar] to bottom of the screen. */
fun Snackbar.anchorToBottom(): Snackbar {
  // Gravity is set each time the view attaches, and only when its parent gives it
  // CoordinatorLayout params; otherwise nothing changes.
  view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
      (view.layoutParams as? CoordinatorLayout.LayoutParams)
              ?.run {
                gravity = Gravity.BOTTOM
                anchorGravity = Gravity.NO_GRAVITY
              }
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
  })

  return this
}

/** Increases the number of lines Snackbar displays. */
fun Snackbar.increaseMaxLines(maxLines: Int = 10): Snackbar {
  // The cast is unchecked, so this throws if the layout has no TextView with this id.
  val textView = view.findViewById<View>(R.id.snackbar_text) as TextView
  textView.maxLines = maxLines

  return this
}
