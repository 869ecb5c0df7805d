/*
 * A single-instance list item that counts as the same item only as itself.
 */
package com.fentarix.buses.journeyplanner.selectroute

import com.fentarix.buses.common.base.Equatable

object CategoryItem : Equatable {
    override fun isSameItem(other: Equatable) = other is CategoryItem
}
