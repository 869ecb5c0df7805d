/*
 * A singleton Equatable whose isSameItem is true only for RouteMatcher itself.
 */
package com.fentarix.buses.journeyplanner.selectroute

import com.fentarix.buses.common.base.Equatable

object RouteMatcher : Equatable {
    override fun isSameItem(other: Equatable): Boolean {
        return other is RouteMatcher
    }
}
