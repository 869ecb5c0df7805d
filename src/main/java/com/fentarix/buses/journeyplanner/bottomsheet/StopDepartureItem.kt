/*
 * Departure row for one line and destination, holding route colours and StopDeparture times; item
 * identity uses the Equatable default.
 */
package com.fentarix.buses.journeyplanner.bottomsheet

import com.fentarix.buses.common.base.Equatable

data class StopDepartureItem(
    val journeyRef: String,
    val lineNumber: String,
    val destinationName: String,
    val routeColor: String,
    val routeTextColor: String,
    val departures: List<StopDeparture>
) : Equatable {
    override fun isSameItem(other: Equatable): Boolean {
        return super.isSameItem(other)
    }

    /**
     * Only line number and destination are compared, so changed departures, colours or journeyRef
     * still count as same content.
     */
    override fun hasSameContent(other: Equatable): Boolean {
        return other is StopDepartureItem
                && other.lineNumber == lineNumber
                && other.destinationName == destinationName
    }
}
