package com.fentarix.buses.journeyplanner.bottomsheet

import com.fentarix.buses.common.base.Equatable

object ChooseOnMapItem : Equatable {
    override fun isSameItem(other: Equatable): Boolean {
        return super.isSameItem(other)
    }

    /**
     * Any ChooseOnMapItem matches, since the object has one instance.
     */
    override fun hasSameContent(other: Equatable): Boolean {
        return other is ChooseOnMapItem
    }

}
