/*
 * Builds Snackbars from a string resource or from plain text and gives both the same look:
 * elevation 6 and an 8 dp margin on the start, end and bottom edges.
 */
package com.fentarix.buses.common.base

import android.view.View
import android.view.ViewGroup
import com.fentarix.buses.common.extension.dpToPx
import com.google.android.material.snackbar.Snackbar

/**
 * Creates [Snackbar] with a consistent, app-wide styles.
 */
object SnackbarFactory {

  fun make(root: View, resId: Int, duration: Int = Snackbar.LENGTH_SHORT): Snackbar {
    val snackbar = Snackbar.make(root, resId, duration)
    applyStyle(snackbar)
    return snackbar
  }

  fun make(root: View, text: String, duration: Int = Snackbar.LENGTH_SHORT): Snackbar {
    val snackbar = Snackbar.make(root, text, duration)
    applyStyle(snackbar)
    return snackbar
  }

  private fun applyStyle(snackbar: Snackbar) {
    snackbar.view.elevation = 6f
    // Elevation is still applied when the parent gives no margin params; only the margins are
    // skipped.
    val params = (snackbar.view.layoutParams as? ViewGroup.MarginLayoutParams) ?: return
    val resources = snackbar.view.context.resources
    val margin = resources.dpToPx(8f).toInt()
    params.marginStart = margin
    params.marginEnd = margin
    params.bottomMargin = margin
  }
}
