package com.fentarix.buses.journeyplanner.bottomsheet

import com.fentarix.buses.common.base.Equatable

object NoResultsItem2 : Equatable {
    /**
     * Every NoResultsItem2 reference matches, as this object has one instance.
     */
    override fun isSameItem(other: Equatable): Boolean = other is NoResultsItem2
}
