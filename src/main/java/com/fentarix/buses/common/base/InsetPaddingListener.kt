/*
 * Window-insets callback that sets a view's top padding to the given padding's top plus the top
 * system inset. It keeps the view's current left, right and bottom padding.
 */
package com.fentarix.buses.common.base

import android.view.View
import android.view.WindowInsets
import com.fentarix.buses.common.extension.Padding

internal object InsetPaddingListener : (View, WindowInsets, Padding) -> Unit {
  override fun invoke(insetView: View, insets: WindowInsets, padding: Padding) =
    insetView.setPadding(
      insetView.paddingLeft,
      padding.top + insets.systemWindowInsetTop,
      insetView.paddingRight,
      insetView.paddingBottom
    )
}
