/*
 * True for 0 through size minus one; an empty list gives false.
 */
package com.fentarix.buses.common.extension

fun List<Any?>.isInRange(index: Int): Boolean {
    return index >= 0 && index < size
}
