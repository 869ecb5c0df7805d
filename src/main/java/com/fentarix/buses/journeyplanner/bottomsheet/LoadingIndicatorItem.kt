package com.fentarix.buses.journeyplanner.bottomsheet

import com.fentarix.buses.common.base.Equatable

object LoadingIndicatorItem : Equatable {
    /**
     * Every LoadingIndicatorItem reference matches, as this object has one instance.
     */
    override fun isSameItem(other: Equatable): Boolean = other is LoadingIndicatorItem
}
