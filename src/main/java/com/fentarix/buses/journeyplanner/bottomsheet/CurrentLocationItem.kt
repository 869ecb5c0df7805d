/*
 * Single marker item for the current-location row, so identity and type checks both reduce to
 * being this object.
 */
package com.fentarix.buses.journeyplanner.bottomsheet

import com.fentarix.buses.common.base.Equatable

object CurrentLocationItem : Equatable {

    override fun isSameItem(other: Equatable): Boolean {
        return other is CurrentLocationItem && other == CurrentLocationItem
    }

    fun isSameType(other: Equatable): Boolean {
        return other is CurrentLocationItem
    }


}
