/*
 * Scales a color's existing alpha by a factor rather than replacing it.
 */
package com.fentarix.buses.common.util

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

fun withAlpha(color: Int, alpha: Float): Int {
    // For example, alpha 0.5 on a color whose alpha is 200 gives 100.
    val actualAlpha = (alpha * Color.alpha(color)).roundToInt()
    return ColorUtils.setAlphaComponent(color, actualAlpha)
}
