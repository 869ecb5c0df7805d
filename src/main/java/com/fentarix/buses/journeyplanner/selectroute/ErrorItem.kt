/*
 * List entry for a failed load; any two errors match as one item.
 */
package com.fentarix.buses.journeyplanner.selectroute

import com.fentarix.buses.common.base.Equatable

data class ErrorItem(val throwable: Throwable) : Equatable {
    override fun isSameItem(other: Equatable) = other is ErrorItem
}
