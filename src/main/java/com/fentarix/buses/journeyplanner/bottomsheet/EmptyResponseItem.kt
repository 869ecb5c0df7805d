/*
 * Singleton marker for the empty-response row; isSameType matches only this object, and isSameItem
 * defers to Equatable.
 */
package com.fentarix.buses.journeyplanner.bottomsheet

import com.fentarix.buses.common.base.Equatable

object EmptyResponseItem : Equatable {

    override fun isSameItem(other: Equatable): Boolean {
        return super.isSameItem(other)
    }

    fun isSameType(other: Equatable): Boolean {
        return other is EmptyResponseItem
    }
}
