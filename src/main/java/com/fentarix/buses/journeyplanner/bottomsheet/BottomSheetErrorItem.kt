/*
 * Describes an error row for the bottom sheet list. It holds the Throwable, an optional Int
 * message and a flag for the compact layout, and equals and hashCode are written by hand over
 * those three fields.
 */
package com.fentarix.buses.journeyplanner.bottomsheet

import com.fentarix.buses.common.base.Equatable

class BottomSheetErrorItem(val error: Throwable, val message: Int? = null, val smallView: Boolean = false) : Equatable {

    override fun isSameItem(other: Equatable): Boolean {
        return super.isSameItem(other)
    }

    fun isSameType(other: Equatable): Boolean {
        return other is BottomSheetErrorItem
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomSheetErrorItem) return false

        // Throwable does not override equals, so items built from different exception instances
        // are unequal even when the exceptions carry the same text.
        if (error != other.error) return false
        if (message != other.message) return false
        if (smallView != other.smallView) return false

        return true
    }

    override fun hashCode(): Int {
        var result = error.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (if (smallView) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "BottomSheetErrorItem(error=$error, message=$message, smallView=$smallView)"
    }

}
