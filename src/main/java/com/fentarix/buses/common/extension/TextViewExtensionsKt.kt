/*
 * Sets resId as the left drawable at its intrinsic size, with 0 clearing the other three sides.
 */
package com.fentarix.buses.common.extension

import android.widget.TextView

inline fun TextView.setCompoundDrawableLeft(resId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
}
