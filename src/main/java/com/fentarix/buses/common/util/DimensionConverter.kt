/*
 * Abstracts turning a float value into pixels behind one method, toPx.
 */
package com.fentarix.buses.common.util

interface DimensionConverter {

    fun toPx(value: Float): Float

}
