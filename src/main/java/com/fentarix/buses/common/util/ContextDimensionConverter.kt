/*
 * Implements DimensionConverter.toPx by handing each value to dpToPx on the context's resources.
 */
package com.fentarix.buses.common.util

import android.content.Context
import com.fentarix.buses.common.extension.dpToPx

class ContextDimensionConverter(private val context: Context) : DimensionConverter {

    override fun toPx(value: Float): Float = context.resources.dpToPx(value)

}
