package com.fentarix.buses.common.extension

import android.content.res.Resources
import android.util.TypedValue

/**
 * Convert a density-independant pixel value to a pixel value of the current context
 * @param value the dp value to convert
 * @return the actual pixel value for the device
 */
fun Resources.dp2px(value: Float): Float {
    // Multiplies by screen density: 16 dp at density 2.0 gives 32 px.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, displayMetrics)
}

/**
 * Convert a scale-independent pixel value to a pixel value of the current context
 * @param value the sp value to convert
 * @return the actual pixel value for the device
 */
fun Resources.sp2px(value: Float): Float {
    // Applies density and the user's font scale, so the result changes with text-size settings.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, displayMetrics)
}

/**
 * For an id whose name cannot be found, the text reads "0x... (Unknown resource)"; the hex has no
 * leading zeros.
 */
fun Resources.formatResourceId(id: Int) =
        "0x%s (%s)".format(Integer.toHexString(id), try {
            getResourceName(id)
        } catch (nfe: Resources.NotFoundException) {
            "Unknown resource"
        })
