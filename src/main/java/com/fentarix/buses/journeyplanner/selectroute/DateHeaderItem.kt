/*
 * A list row marking a date; it matches another row only when the dates are equal.
 */
package com.fentarix.buses.journeyplanner.selectroute

import com.fentarix.buses.common.base.Equatable
import org.threeten.bp.LocalDateTime

data class DateHeaderItem(val date: LocalDateTime) : Equatable {

    override fun isSameItem(other: Equatable): Boolean {
        return other is DateHeaderItem && other == this
    }
}
