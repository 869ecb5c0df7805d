/*
 * Wraps a Context as a DimensionConverter for dimension conversions.
 */
package com.fentarix.buses.common.util

import android.content.Context

fun Context.toDpConverter(): DimensionConverter = ContextDimensionConverter(this)
